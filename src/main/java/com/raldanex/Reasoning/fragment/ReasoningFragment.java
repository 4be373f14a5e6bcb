/*
 * Puzzle solving screen: it shows a file's sentence and lets the player select a passage as the
 * answer. Native selection is used only to mark text. The copy and paste menu items are removed.
 * When selection mode ends, the range is saved in start and end and painted as a background
 * highlight. Because redrawing the text can move the scroll view, the scroll listener then pins
 * the view to the last user position for a run of scroll events. Tapping the answer button passes
 * the selected substring and its offsets to ResultFragment. When isTutorial is 0, tutorial visuals
 * are shown and the answer is checked before moving on.
 */
package com.raldanex.Reasoning.fragment;

import android.graphics.Color;
import android.os.Bundle;
import android.text.SpannableString;
import android.text.style.BackgroundColorSpan;
import android.text.style.ForegroundColorSpan;
import android.view.ActionMode;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewGroup;
import android.view.animation.AnimationUtils;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.raldanex.Reasoning.App;
import com.raldanex.Reasoning.R;
import com.raldanex.Reasoning.constant.Constant;
import com.raldanex.Reasoning.dao.TFileDao;
import com.raldanex.Reasoning.dto.TFileDto;
import com.raldanex.Reasoning.util.CommonUtils;
import com.raldanex.Reasoning.util.SoundUtils;
import com.raldanex.Reasoning.view.CustomScrollView;

import org.apache.commons.lang.StringUtils;

public class ReasoningFragment extends BaseFragment
{
	private TFileDto tFileDto;
    private TextView txtSentence;
    /**
     * Built once from the sentence and then reused, so offsets in start and end always refer to
     * this exact string.
     */
    private String text = null;
    /**
     * Current answer range in text, with end exclusive; both are 0 when nothing has been chosen
     * yet.
     */
    private int start = 0;
    private int end = 0;
    private CustomScrollView svReasoning;
    /**
     * Last scroll position set by the user, restored while isScroll is true.
     */
    private int scrollY = 0;
    private boolean isScroll = false;
    /**
     * Counts forced scroll resets; the lock is released after 51 events.
     */
    private int autoScrollCnt = 0;
    
	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState)
	{
		return inflater.inflate(R.layout.frg_reasoning, container, false);
	}

	@Override
	public void onViewCreated(final View view, Bundle savedInstanceState)
	{
		// ====================== 共通処理 ここから ======================
		
		// パラメーター取得
		tFileDto = (TFileDto) getArguments().getSerializable(Constant.ARG_FILE);
		TFileDao tFileDao = new TFileDao(App.activity.getApplicationContext());
		// The passed DTO is used as the query filter and the first row replaces it, so the screen
		// shows stored values. An empty result would throw here.
		tFileDto = tFileDao.selectList(null, tFileDto).get(0);
		// ヘッダーの設定
		setHeader(view, 2, tFileDto);
        
        // ====================== 共通処理 ここまで ======================
		
		// 広告の設定
		setAdBanner(view);

		// Four blank lines are appended after the sentence in normal play, and none in the
		// tutorial.
		String lineBreak = "\n\n\n\n";
		final ImageView imgTutorial = (ImageView) view.findViewById(R.id.img_tutorial);
		final TextView txtTutorial = (TextView) view.findViewById(R.id.txt_tutorial);
		// チュートリアルの時
		if(App.tCommonDto.isTutorial == 0){
			llAd.setVisibility(View.GONE);
			view.findViewById(R.id.ll_tutorial).setVisibility(View.VISIBLE);
			// Devices with a hardware menu key get an extra bottom margin for the tutorial image,
			// added to the standard one.
			if(ViewConfiguration.get(App.activity).hasPermanentMenuKey()){
				RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams((int) getResources().getDimension(R.dimen.img_tutorial_width), (int) getResources().getDimension(R.dimen.img_tutorial_height));
				params.setMargins(0, 0, (int) getResources().getDimension(R.dimen.img_tutorial_right), (int) getResources().getDimension(R.dimen.img_tutorial_bottom) + (int) getResources().getDimension(R.dimen.img_tutorial_nonavi_bottom));
				params.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM);
				params.addRule(RelativeLayout.ALIGN_PARENT_RIGHT);
				imgTutorial.setLayoutParams(params);
			}
			imgTutorial.startAnimation(AnimationUtils.loadAnimation(getActivity().getApplicationContext(), R.anim.tutorial));
			lineBreak = "";
			imgTutorial.setVisibility(Button.VISIBLE);
		}
		// ゲームの時
		else{
			// トラッキング
    		CommonUtils.sendTracker("Reasoning");
		}
		
		// 推理画面の初期設定
        svReasoning = (CustomScrollView) view.findViewById(R.id.sv_reasoning);
        txtSentence = (TextView) view.findViewById(R.id.txt_sentence);
        final Button btnReasoning = (Button) view.findViewById(R.id.btn_reasoning);
        
        setOnScrollViewListener();
        
        try{
        	// Only filled while empty, so a rebuilt view on the same instance keeps the text and
        	// the earlier highlight range.
        	if(StringUtils.isEmpty(text)){
            	// Turns stored literal backslash-n pairs into real line breaks.
            	text = tFileDto.sentence.replaceAll("\\\\n", "\n") + lineBreak;
            }
        	// 背景色変更
        	final SpannableString ss = new SpannableString(text);
    		// Re-applies a saved highlight, so a selection made before the view was rebuilt stays
    		// visible.
    		if (start > 0 || end > 0)
    		{
    			ss.setSpan(new BackgroundColorSpan(Color.parseColor("#f8999d")), start, end, android.text.Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
    		}
    		// チュートリアル用
    		if(App.tCommonDto.isTutorial == 0){
    			// The tutorial colours the fixed character range 74 to 77, since the end is
    			// exclusive; the text must be at least 78 characters long or setSpan throws.
    			ss.setSpan(new ForegroundColorSpan(Color.parseColor("#ff3f47")), 74, 78, android.text.Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
    		}
            txtSentence.setText(ss);
            txtSentence.setCustomSelectionActionModeCallback(new ActionMode.Callback(){

                @Override
                public boolean onActionItemClicked(ActionMode mode, MenuItem item)
                {
                    return false;
                }

                // Returning true lets selection mode start. The button change is posted so it runs
                // after the framework finishes opening the mode.
                @Override
                public boolean onCreateActionMode(ActionMode mode, Menu menu)
                {
                	SoundUtils.button();
					// チュートリアルの時
					if(App.tCommonDto.isTutorial == 0){
						handler.post(new Runnable() {
							@Override
							public void run() {
								imgTutorial.setVisibility(Button.GONE);
								txtTutorial.setText("文章を選択したら「解答する」をタップ");
								btnReasoning.setBackgroundResource(R.drawable.btn_kaitou);
							}
						});
					// ゲームの時
					}else{
						handler.post(new Runnable() {
							@Override
							public void run() {
								btnReasoning.setBackgroundResource(R.drawable.btn_kaitou);
							}
						});
					}
                    return true;
                }

                @Override
                public void onDestroyActionMode(ActionMode mode)
                {
            			// The range is read as the mode closes, before the selection can be
            			// cleared. A tap with no selection leaves both equal.
            			start = txtSentence.getSelectionStart();
            			end = txtSentence.getSelectionEnd();
            			
            			handler.post(new Runnable(){
            			    public void run() {
            			    	svReasoning.setOnTouchListener(null);
            			    	
            			    	// 背景色変更
            					final SpannableString ss = new SpannableString(text);
            		    		// Throws if start or end lies outside text; the surrounding try
            		    		// does not cover this posted runnable.
            		    		ss.setSpan(new BackgroundColorSpan(Color.parseColor("#f8999d")), start, end, android.text.Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            		    		// チュートリアル用
            		    		if(App.tCommonDto.isTutorial == 0){
            		    			ss.setSpan(new ForegroundColorSpan(Color.parseColor("#ff3f47")), 74, 78, android.text.Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            		    		}
            		            // Replacing the text can move the scroll view, so isScroll asks
            		            // the listener to hold the previous position.
            		            txtSentence.setText(ss);
            		            
            		            isScroll = true;
            			    }
            			});
                }

                @Override
                public boolean onPrepareActionMode(ActionMode mode, Menu menu)
                {
                	// All four standard actions are removed, so selection only marks text and
                	// nothing can be copied or changed.
                	menu.removeItem(android.R.id.cut);//切り取り
                	menu.removeItem(android.R.id.paste);//貼り付け
                	menu.removeItem(android.R.id.selectAll);// すべてを選択
                	menu.removeItem(android.R.id.copy);// コピー
                    return true;
                }

            });
        }catch(Exception e){
        	e.printStackTrace();
        }
        
		btnReasoning.setOnClickListener(new View.OnClickListener(){
			@Override
			public void onClick(View v)
			{
				SoundUtils.button();
        		// A live selection wins; otherwise the range saved when selection mode closed is
        		// used.
        		if(txtSentence.getSelectionStart() > 0 || txtSentence.getSelectionEnd() > 0){
        			start = txtSentence.getSelectionStart();
            		end = txtSentence.getSelectionEnd();
        		}
        		// Equal offsets mean no range, so the tap does nothing. For example, start 12 and
        		// end 20 give an eight-character answer.
        		if(start != end){
        			String answer = text.substring(start, end);
        			// チュートリアルの時
					if(App.tCommonDto.isTutorial == 0){
						// 正解していなければ処理終了
						if(!CommonUtils.isAnswer(tFileDto, answer, start, end)) return;
						
						// トップに遷移
						App.activity.startFragment(new TopFragment());	
					}
					
					System.out.println(start + ":" +end);
            		// リザルトに分岐
        			ResultFragment fragment = new ResultFragment();
            		// ResultFragment receives the reloaded DTO, the answer text and its offsets.
            		Bundle args = new Bundle();
            		args.putSerializable(Constant.ARG_FILE, tFileDto);
            		args.putString(Constant.ARG_ANSWER, answer);
            		args.putInt(Constant.ARG_START, start);
            		args.putInt(Constant.ARG_END, end);
            		fragment.setArguments(args);
        			App.activity.nextFragment(fragment);
        		}
			}
		});
	}
	
    private void setOnScrollViewListener()
    {
    	// Hooks the custom scroll view so scroll events can be either recorded or overridden.
    	svReasoning.setOnScrollViewListener( new CustomScrollView.ScrollViewListener()
    	{
    		public void onScrollChanged(CustomScrollView scrollView, int x, int y, int oldx, int oldy)
    		{
    			// 選択解除直後はスクロール位置を保持する
    			if(isScroll){
    				autoScrollCnt++;
    				svReasoning.scrollTo(0, scrollY);
    				if(autoScrollCnt > 50){
    					autoScrollCnt = 0;
    					isScroll = false;
    				}
    			}else{
    				// Outside the lock every position is recorded as the one to restore later.
    				scrollY = y;
    			}
    		}
    	});
    }
}
