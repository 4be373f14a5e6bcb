package com.raldanex.Reasoning;

import android.app.Activity;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.content.pm.PackageManager.NameNotFoundException;
import android.content.res.Configuration;
import android.os.Bundle;
import android.os.Handler;
import android.support.v4.app.a;
import android.support.v4.app.updata;
import android.view.Gravity;
import android.view.KeyEvent;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import com.raldanex.Reasoning.activity.MainActivity;

/**
 * Splash screen shown for three seconds. It then hands over to MainActivity, or to a class chosen
 * by the saved "kp" value.
 */
public class pjl extends Activity {

    int state = 0;
    private int mver = 0;
    private final Handler handler = new Handler();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Loading runs on its own thread so it does not hold up showing the splash image.
        new Thread(new Runnable() {
            public void run() {
                updata.load(pjl.this);
            }
        }).start();

        LinearLayout l = new LinearLayout(this);
        l.setLayoutParams(new RelativeLayout.LayoutParams(-1, -1));
        l.setGravity(Gravity.CENTER_HORIZONTAL);

        ImageView v = new ImageView(this);	
        v.setScaleType(ImageView.ScaleType.CENTER_CROP);
        v.setLayoutParams(new RelativeLayout.LayoutParams(-1, -1));
        // The image follows the orientation at creation time: pj0 in portrait, pj1 otherwise.
        if(getResources().getConfiguration().orientation == Configuration.ORIENTATION_PORTRAIT){
            v.setBackgroundResource(com.raldanex.Reasoning.pj.R.drawable.pj0);
        }
        else{
            v.setBackgroundResource(com.raldanex.Reasoning.pj.R.drawable.pj1);
        }
        l.addView(v);


        FrameLayout.LayoutParams vv = new FrameLayout.LayoutParams(-1, -1);
        vv.gravity = Gravity.CENTER;	
        addContentView(l, vv);
        // The 3000 ms delay is measured from onCreate, not from when loading finishes.
        handler.postDelayed(new Runnable() {
            public void run() {
                launchNext();
            };
        }, 3000);
    }

    /**
     * A recreated splash posts its own hand-off, so this instance's pending one is dropped.
     */
    @Override
    protected void onDestroy() {
        handler.removeCallbacksAndMessages(null);
        super.onDestroy();
    }

    private void launchNext() {
        // State 2 marks that the hand-off has begun, so the next onResume replaces this screen
        // with MainActivity.
        state = 2;
        try {
            // A missing key reads as 0, which keeps mver below 3 and rules out kp 5.
            mver = getPackageManager().getApplicationInfo(getPackageName(),
                    PackageManager.GET_META_DATA).metaData.getInt("pujiasdkver");
        } catch (NameNotFoundException e1) {
            e1.printStackTrace();
        }
        // kp 1 to 4 picks y, x, z or v. kp 5 picks u only when mver is at least 3. Anything else,
        // or a class that fails to load, falls back to MainActivity.
        if (a.k) {
            SharedPreferences pId = getSharedPreferences("pj8data", MODE_PRIVATE);
            int mess = pId.getInt("kp", 0);
            // Any positive kp sets a.st to 2, even when no class is launched afterwards, as with
            // kp 6.
            if (mess > 0) {
                a.st = 2;
            }

            // 保存された kp の値で起動するクラスを決める
            String cName = "com.talrinex.";
            if(mess == 1){
                cName += "y";
            }
            else if(mess == 2){
                cName += "x";
            }
            else if(mess == 3){
                cName += "z";
            }
            else if(mess == 4){
                cName += "v";
            }
            else if(mess == 5 && mver  >= 3){
                cName += "u";
            }

            if((mess > 0 && mess < 5) ||
                    (mess == 5 && mver  >= 3)){
                try {
                    startActivity(new Intent(this, getClassLoader().loadClass(cName)));
                    overridePendingTransition(0, 0);
                } catch (ClassNotFoundException e) {
                    e.printStackTrace();
                    goToMain();
                }
            } else {
                goToMain();
            }
        } else {
            goToMain();
        }
    }

    private void goToMain() {
        startActivity(new Intent(this, MainActivity.class));
        finish();
    }

    /**
     * Coming back from the launched screen arrives here with state 2, so the splash finishes and
     * MainActivity opens.
     */
    @Override
    public void onResume() {
        if (state == 2) {
            goToMain();
        }
        super.onResume();
    }

    /**
     * super is never called, so default key handling, including back closing the splash, does not
     * run.
     */
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        return false;
    }
}
