/*
 * Shows a story file's text one character at a time and pauses it page by page. onViewCreated
 * loads the file row (in the tutorial, the fileId 0 row, and it marks the tutorial finished),
 * builds the sentence and wires the listeners, then starts a worker thread from getRunnable. The
 * worker appends characters to sentenceBuilder and posts each update to the UI thread through
 * handler. The UI side measures the text and sets isTextMoreStandby, so the worker stops at the
 * next line break, and the More button starts a new worker from count. The volatile flags are
 * shared by both threads; a tap on the text sets isTextEnd, and showAll then puts up the whole
 * sentence and the reasoning button.
 */
package com.raldanex.Reasoning.fragment;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.raldanex.Reasoning.App;
import com.raldanex.Reasoning.R;
import com.raldanex.Reasoning.constant.Constant;
import com.raldanex.Reasoning.dao.TCommonDao;
import com.raldanex.Reasoning.dao.TFileDao;
import com.raldanex.Reasoning.dialog.ReasoningStartDialog;
import com.raldanex.Reasoning.dto.TCommonDto;
import com.raldanex.Reasoning.dto.TFileDto;
import com.raldanex.Reasoning.util.CommonUtils;
import com.raldanex.Reasoning.util.SoundUtils;
import com.raldanex.Reasoning.view.CustomScrollView;

public class StoryFragment extends BaseFragment {
    /**
     * Bound to the looper of the thread that builds the fragment; every view change made by the
     * worker goes through it, because views may only be touched on the UI thread.
     */
    private Handler handler = new Handler();

    private String sentence;
    /**
     * Grown by the worker thread and read by runnables posted to the UI thread.
     */
    private StringBuffer sentenceBuilder;
    /**
     * Set by a tap on the text: the whole sentence is shown at once and paging stops.
     */
    private volatile boolean isTextEnd = false;
    /**
     * True while paused at a page break, waiting for More; the worker leaves its loop when it sees
     * it.
     */
    private volatile boolean isTextMore = false;
    /**
     * Set on the UI thread once the text is taller than the current page; the worker then pauses
     * at the next line break.
     */
    private volatile boolean isTextMoreStandby = false;
    /**
     * Pages shown so far, starting at 1; the skip tap forces it to 99.
     */
    private int loadCnt = 1;
    /**
     * Index of the next character to type; each new worker resumes from it.
     */
    private int count = 0;
    private int storyButtonHeight;

    private CustomScrollView svStory;
    private ImageView imgHeader;
    private TextView txtSentence;
    private Button btnMore;
    private Button btnReasoning;

    private TFileDto tFileDto;
    private ReasoningStartDialog reasoningStartDialog;
    private Thread thread;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.frg_story, container, false);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        setAdBanner(view);

        TFileDao tFileDao = new TFileDao(App.activity.getApplicationContext());

        // チュートリアルの場合
        if (App.tCommonDto.isTutorial == 0) {
            CommonUtils.sendTracker("Tutorial");

            TFileDto _tFileDto = new TFileDto();
            _tFileDto.fileId = 0;
            // The tutorial shows the row with fileId 0; only the first row of the result is used.
            tFileDto = tFileDao.selectList(null, _tFileDto).get(0);

            // チュートリアル終了
            TCommonDao tCommonDao = new TCommonDao(getActivity().getApplicationContext());

            TCommonDto tCommonDto = new TCommonDto();
            tCommonDto.isTutorial = 1;
            tCommonDao.update(null, tCommonDto);

            // 広告を消す
            llAd.setVisibility(View.GONE);
        } else {
            CommonUtils.sendTracker("Story");

            tFileDto = (TFileDto) getArguments().getSerializable(Constant.ARG_FILE);
            // The argument row serves as the query filter and is replaced by the first stored
            // match, so the fragment works with the full stored row.
            tFileDto = tFileDao.selectList(null, tFileDto).get(0);
        }

        // ヘッダーの設定
        setHeader(view, 1, tFileDto);

        sentenceBuilder = new StringBuffer();
        isTextEnd = false;
        isTextMore = false;
        isTextMoreStandby = false;
        loadCnt = 1;
        count = 0;
        // Button height plus xxlarge spacing above and below, e.g. 120 + 2 × 40 = 200 px; the
        // page-fit check and the More padding subtract this.
        storyButtonHeight = getResources().getDimensionPixelSize(R.dimen.story_button_height);
        storyButtonHeight = storyButtonHeight + getResources().getDimensionPixelSize(R.dimen.space_xxlarge) * 2;

        svStory = (CustomScrollView) view.findViewById(R.id.sv_story);
        imgHeader = (ImageView) view.findViewById(R.id.img_header);

        // File番号
        final TextView txtFileNo = (TextView) view.findViewById(R.id.txt_file_no);
        txtFileNo.setText(String.format("File%02d", tFileDto.fileNo));

        // 本文
        txtSentence = (TextView) view.findViewById(R.id.txt_sentence);

        final LinearLayout llTutorial = (LinearLayout) view.findViewById(R.id.ll_tutorial);

        // 本文の設定
        try {
            // As a regex \\n matches a backslash followed by n, so stored "A\nB" becomes A, a line
            // break, then B.
            final String newLine = "\\\\n";

            if (App.tCommonDto.isTutorial == 0) {
                // Tutorial text is wrapped in before and after strings before its escaped line
                // breaks are converted.
                sentence = getResources().getString(R.string.tutorial_before) + tFileDto.sentence
                        + getResources().getString(R.string.tutorial_after);
                sentence = sentence.replaceAll(newLine, "\n");

                // 追従ヘッダ表示
                incHeader.setVisibility(View.VISIBLE);
                // The following header stays visible for the whole tutorial, since the scroll
                // listener acts only when isTutorial is 1.
                imgHeader.setVisibility(View.GONE);
                txtFileNo.setVisibility(View.GONE);
                llTutorial.setVisibility(View.VISIBLE);
            } else {
                sentence = tFileDto.sentence;
                sentence = sentence.replaceAll(newLine, "\n");

                // The header image is picked by stage, e.g. stageId 3 gives the key story_top_03.
                imgHeader.setImageResource(App.drawableMap.get("story_top_" + String.format("%02d", tFileDto.stageId)));
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

        txtSentence.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Skip: a running worker sees isTextEnd before its next character and calls
                // showAll. loadCnt 99 makes the scroll listener's loadCnt > 1 test pass from now
                // on.
                if (!isTextEnd) {
                    isTextEnd = true;
                    loadCnt = 99;

                    // Drops the bottom padding left by More, so the full text ends without blank
                    // space.
                    txtSentence.setPadding(0, 0, 0, 0);

                    // Paused at a page break, no worker runs to show the rest, so it is shown here.
                    if (isTextMore) {
                        btnMore.setVisibility(View.GONE);
                        showAll();
                    }
                }
            }
        });

        svStory.setOnScrollViewListener(new CustomScrollView.ScrollViewListener() {
            @Override
            public void onScrollChanged(CustomScrollView cus, int l, int t, int oldl, int oldt) {
                // Acts only after the first page and outside the tutorial.
                if (loadCnt > 1 && App.tCommonDto.isTutorial == 1) {
                    if (t > 0) {
                        // ヘッダーアルファ表示
                        incHeader.setVisibility(View.VISIBLE);
                        // Alpha grows with the scroll offset, e.g. t = 150 with a 400 px header
                        // image and a 100 px following header gives 150 / 300 = 0.5.
                        incHeader.setAlpha((float) t / (float) (imgHeader.getHeight() - incHeader.getHeight()));
                    } else {
                        // ヘッダー非表示
                        incHeader.setVisibility(View.GONE);
                    }
                }
            }
        });

        btnMore = (Button) view.findViewById(R.id.btn_more);
        btnMore.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                SoundUtils.button();

                if (App.tCommonDto.isTutorial == 0) {
                    llTutorial.setVisibility(View.GONE);
                }

                // Acts only while paused at a page break; otherwise the tap only plays the sound.
                if (isTextMore) {
                    isTextMore = false;
                    isTextMoreStandby = false;

                    loadCnt += 1;

                    btnMore.setVisibility(View.GONE);
                    // Bottom padding of a page minus the button area lets the next page's text
                    // scroll up into view before the text is tall enough to fill it.
                    txtSentence.setPadding(0, 0, 0, svStory.getHeight() - storyButtonHeight);

                    // Posted so the scroll runs after the new padding is laid out; 999999 just
                    // means the bottom.
                    handler.post(new Runnable() {
                        @Override
                        public void run() {
                            svStory.smoothScrollTo(0, 999999);
                        }
                    });

                    // No worker runs while paused. count still points at the line break that
                    // caused the pause, and with isTextMoreStandby now false, the new worker types
                    // that break first.
                    thread = new Thread(getRunnable());
                    thread.start();
                }
            }
        });

        btnReasoning = (Button) view.findViewById(R.id.btn_reasoning);
        btnReasoning.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                SoundUtils.button();

                // At most one dialog is open at a time; a tap while it is showing is ignored.
                if (reasoningStartDialog == null || !reasoningStartDialog.isShowing()) {
                    reasoningStartDialog = new ReasoningStartDialog(App.activity, tFileDto);
                    reasoningStartDialog.show();
                }
            }
        });

        // The first page starts typing from count 0.
        thread = new Thread(getRunnable());
        thread.start();
    }

    /**
     * Resumes at count. It covers indices count to length-1, so a 10-character sentence ends at i
     * = 9.
     */
    private Runnable getRunnable() {
        return new Runnable() {
            @SuppressLint("HandlerLeak")
            @Override
            public void run() {
                try {
                    // A 500 ms initial delay, then 50 ms per character. An interrupt (onDestroy)
                    // during a sleep ends the worker.
                    Thread.sleep(500);

                    for (int i = count; i < sentence.length(); i++) {
                        // Pause and skip are checked before each character; a skip hands the rest
                        // to showAll.
                        if (isTextMore) {
                            break;
                        } else if (isTextEnd) {
                            showAll();
                            break;
                        }

                        try {
                            Thread.sleep(50L);

                            String line = sentence.substring(i, i+1);
                            // Pause point: the first line break reached after the text outgrew the
                            // page. count is left on the break.
                            if (isTextMoreStandby && "\n".equals(line)) {
                                isTextMore = true;

                                // The More button is not shown if a skip arrived in the meantime.
                                if (!isTextEnd) {
                                    handler.post(new Runnable() {
                                        @Override
                                        public void run() {
                                            btnMore.setVisibility(View.VISIBLE);
                                            txtSentence.setPadding(0, 0, 0, 0);
                                        }
                                    });
                                }

                                break;
                            } else {
                                count = i + 1;

                                sentenceBuilder.append(sentence.substring(i, i+1));
                            }
                        } catch (InterruptedException e) {
                            return;
                        } catch (Exception e) {
                            // 無視
                        }

                        // Marks the last character, so the posted update can show the reasoning
                        // button.
                        final boolean isEnd = i == sentence.length()-1;

                        handler.post(new Runnable() {
                            @Override
                            public void run() {
                                // An update queued before a pause or skip is dropped, so it cannot
                                // overwrite the full text set by showAll.
                                if (!isTextMore && !isTextEnd) {
                                    txtSentence.setText(sentenceBuilder.toString());

                                    if (isEnd) {
                                        btnReasoning.setVisibility(View.VISIBLE);
                                        txtSentence.setPadding(0, 0, 0, 0);
                                    }

                                    // 「More」ボタン表示待機
                                    if (!isTextMoreStandby) {
                                        // Page-fit test. With a 1000 px scroll view, a 400 px
                                        // header image and storyButtonHeight 200, page 1 gives row
                                        // 1000 − 400 − 200 = 400 and padding 0, so standby starts
                                        // once the text is over 400 px. On page 2, row is 1400 and
                                        // padding is 1000 − 400 = 600, a limit of 2000 px.
                                        int row = svStory.getHeight() * loadCnt - imgHeader.getHeight() - storyButtonHeight;

                                        int padding = 0;
                                        if (loadCnt > 1) {
                                            // 2ページ目以降は次ボタン分も上げる
                                            padding = svStory.getHeight() - storyButtonHeight * loadCnt;
                                        }

                                        if (row + padding < txtSentence.getHeight()) {
                                            isTextMoreStandby = true;
                                        }
                                    }
                                }
                            }
                        });
                    }

                    // Reached when the loop ends or breaks; it shows everything only after a skip
                    // and does nothing at a page-break pause.
                    showAll();
                } catch (Exception e) {
                    // 無視
                }
            }
        };
    }

    /**
     * Synchronized because both the UI tap and the worker call it.
     */
    private synchronized void showAll() {
        if (isTextEnd) {
            handler.post(new Runnable() {
                @Override
                public void run() {
                    txtSentence.setText(sentence);
                    btnReasoning.setVisibility(View.VISIBLE);
                }
            });
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();

        // Only the latest worker is referenced; while paused at More, that thread has already
        // ended and the interrupt does nothing.
        if (thread != null) {
            thread.interrupt();
        }
    }
}
