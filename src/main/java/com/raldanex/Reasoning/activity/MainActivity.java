package com.raldanex.Reasoning.activity;

import android.app.KeyguardManager;
import android.content.Context;
import android.content.Intent;
import android.media.AudioManager;
import android.media.SoundPool;
import android.os.Build;
import android.os.Bundle;
import android.support.v4.app.FragmentActivity;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;
import android.support.v4.app.a;
import android.view.KeyEvent;
import android.view.ViewTreeObserver;
import android.view.Window;
import android.widget.RelativeLayout;

import com.talrinex.AdLifecycleHelper;
import com.raldanex.Reasoning.App;
import com.raldanex.Reasoning.R;
import com.raldanex.Reasoning.dao.TCommonDao;
import com.raldanex.Reasoning.dao.TFileDao;
import com.raldanex.Reasoning.dialog.HintDialog;
import com.raldanex.Reasoning.dto.TFileDto;
import com.raldanex.Reasoning.fragment.BaseFragment;
import com.raldanex.Reasoning.fragment.TopFragment;
import com.raldanex.Reasoning.util.SoundUtils;

import java.lang.reflect.Field;
import java.util.HashMap;
import java.util.Map;

/**
 * Single host activity: screens are fragments swapped into ll_main. It publishes itself in
 * App.activity for other code.
 */
public class MainActivity extends FragmentActivity {

    /** 広告表示コントローラ */
    private AdLifecycleHelper adHelper;

    public RelativeLayout root;

    /** リザルト画面の結果 */
    public TFileDto resultTFileDto;

    /** ロック状態を管理する */
    private KeyguardManager keyguardManager;

    /** ロック・解除イベントを管理する */
    private boolean screenLocked = false;

    @Override
    public void onCreate(Bundle instance) {
        // The helper receives this activity's onResume, onPause and onDestroy before the matching
        // super call.
        adHelper = new AdLifecycleHelper(this, true, a.b1);
        super.onCreate(instance);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.act_main);
        App.activity = this;

        //ロック状態の管理
        keyguardManager = (KeyguardManager) getSystemService(Context.KEYGUARD_SERVICE);
        // screenLocked holds the lock state from the latest onPause. When it is true, onResume
        // does not restart the music.
        screenLocked = keyguardManager.inKeyguardRestrictedInputMode(); //ロック中ならtrueを返す

        MainActivity.createDrawableMap();

        root = (RelativeLayout) findViewById(R.id.root);
        // 初期表示TOP画面
        startFragment(new TopFragment());

        // root has zero width and height until the first layout pass. The listener removes itself
        // so the size is recorded once.
        ViewTreeObserver vto = root.getViewTreeObserver();
        vto.addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {
                setSize();
                ViewTreeObserver obs = root.getViewTreeObserver();
                // removeOnGlobalLayoutListener exists only from API 16; older releases need the
                // deprecated name.
                if (Build.VERSION.SDK_INT < Build.VERSION_CODES.JELLY_BEAN) {
                    obs.removeGlobalOnLayoutListener(this);
                } else {
                    obs.removeOnGlobalLayoutListener(this);
                }
            }
        });

        // 共通情報DB取得
        TCommonDao tCommonDao = new TCommonDao(getApplicationContext());
        App.tCommonDto = tCommonDao.select(null);

        // Built once per process; later instances reuse the ids. Index 0 is select, 1 correct, 2
        // incorrect.
        if (App.soundPool == null) {
            App.soundIds = new int[3];
            App.soundPool = new SoundPool(3, AudioManager.STREAM_MUSIC, 0);
            App.soundIds[0] = App.soundPool.load(getApplicationContext(), R.raw.select, 1);
            App.soundIds[1] = App.soundPool.load(getApplicationContext(), R.raw.correct, 1);
            App.soundIds[2] = App.soundPool.load(getApplicationContext(), R.raw.incorrect, 1);
        }
        // BGMをならす
        SoundUtils.setMusic();
    }


    public void setSize() {
        App.width = root.getWidth();
        App.height = root.getHeight();
    }

    /**
     * Maps each R.drawable field name to its resource id so images can be looked up by string.
     * Reflection errors are swallowed, which can leave the map partly filled but non-null, so it
     * is never rebuilt.
     */
    public static void createDrawableMap() {
        if (App.drawableMap == null) {
            App.drawableMap = new HashMap<String, Integer>();
            try {
                Field[] fs = R.drawable.class.getFields();
                for (Field f : fs) {
                    // The fields are static, so Field.get ignores the object passed in.
                    App.drawableMap.put(f.getName(), (Integer) f.get(f.getName()));
                }
            } catch (Exception e) {
            }
        }
    }

    @Override
    public void onResume() {
        adHelper.onResume();
        super.onResume();

        // ロック解除時は音声を再生
        if (!screenLocked) {
            //BGM再開
            SoundUtils.setMusic();
        }
    }

    @Override
    public void onPause() {
        adHelper.onPause();
        super.onPause();
        // Music pauses unless the one-shot flag was set for this pause.
        if(!App.mediaNoPauseFlg && App.mediaPlayer != null && App.mediaPlayer.isPlaying()) {
            App.mediaPlayer.pause();
        }
        App.mediaNoPauseFlg = false;
        // 現在のロック状態を取得
        screenLocked = keyguardManager.inKeyguardRestrictedInputMode(); //ロック中ならtrueを返す
    }

    @Override
    public void onDestroy() {
        adHelper.onDestroy();
        super.onDestroy();
    }

    /**
     * 1つの画面から次の画面に遷移します。
     */
    public void nextFragment(BaseFragment fragment, boolean isClear) {
        FragmentManager fragmentMgr = getSupportFragmentManager(); // SupportのほうでOK!
        FragmentTransaction fragmentTrans = fragmentMgr.beginTransaction();

        // 初期化時はバックスタックをクリアする
        if (isClear && fragmentMgr.getBackStackEntryCount() > 0) {
            // Popping inclusively from the first entry empties the whole back stack. The pop is
            // queued ahead of this commit, so it runs first.
            fragmentMgr.popBackStack(fragmentMgr.getBackStackEntryAt(0).getName(), FragmentManager.POP_BACK_STACK_INCLUSIVE);
        }
        // Tag and back-stack name are both the class's simple name. backFragment(name, argsMap)
        // depends on this to find the fragment and pop back to it.
        fragmentTrans.replace(R.id.ll_main, fragment, fragment.getClass().getSimpleName());
        fragmentTrans.addToBackStack(fragment.getClass().getSimpleName());
        fragmentTrans.commit();
    }

    /**
     * 初期画面の表示を行います。
     */
    public void startFragment(BaseFragment fragment) {
        this.nextFragment(fragment, true);
    }

    /**
     * 次画面を表示します。
     */
    public void nextFragment(BaseFragment fragment) {
        this.nextFragment(fragment, false);
    }

    /**
     * 前の画面へ戻ります。
     */
    public void backFragment() {
        FragmentManager fragmentMgr = getSupportFragmentManager(); // SupportのほうでOK!
        // バックスタックの最初である場合は何もしない
        if (fragmentMgr.getBackStackEntryCount() > 0) {
            fragmentMgr.popBackStack();
        }
    }

    /**
     * 前の画面へ戻ります。
     */
    public void backFragment(String name, Map<String, Object> argsMap) {
        FragmentManager fragmentMgr = getSupportFragmentManager();
        if (argsMap != null) {
            // With a non-null argsMap, a fragment tagged with name must exist, or this throws.
            // popBackStack(name, 0) keeps that entry on top.
            BaseFragment fragment = (BaseFragment) fragmentMgr.findFragmentByTag(name);
            fragment.setBackArgsMap(argsMap);
        }
        if (fragmentMgr.getBackStackEntryCount() > 0) {
            fragmentMgr.popBackStack(name, 0);
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        System.out.println("requestCode:" + requestCode + " resultCode:" + resultCode);
        if (resultCode == RESULT_OK) {
            System.out.println("[OK]");
            if (resultTFileDto != null) {
                // Only request code 2 with a pending result sets isHint to 1, both in the database
                // and in memory, before the hint is shown.
                if (requestCode == 2) {

                    TFileDao tFileDao = new TFileDao(App.activity.getApplicationContext());
                    TFileDto updTFileDto = new TFileDto();
                    updTFileDto.fileId = resultTFileDto.fileId;
                    updTFileDto.isHint = 1;
                    tFileDao.update(null, updTFileDto);
                    resultTFileDto.isHint = 1;
                    HintDialog hintDialog = new HintDialog(this, resultTFileDto);
                    hintDialog.show();
                }
            }
        } else if (resultCode == RESULT_CANCELED) {
            System.out.println("[ERROR]");
        }
        // Cleared after every result, OK or not, so an old record is never reused by a later
        // result.
        App.activity.resultTFileDto = null;
    }


    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        boolean handled = true;

        switch (keyCode) {
            case KeyEvent.KEYCODE_BACK: {
                FragmentManager fragmentMgr = getSupportFragmentManager();
                // With only the first screen left, back finishes the activity rather than emptying
                // the container.
                if (fragmentMgr.getBackStackEntryCount() > 1) {
                    fragmentMgr.popBackStack();
                } else {
                    this.finish();
                    handled = false;
                }
            }
            break;

            default:
                handled = super.onKeyDown(keyCode, event);
                break;
        }
        return handled;
    }

}
