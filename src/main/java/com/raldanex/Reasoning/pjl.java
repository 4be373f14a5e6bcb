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
import android.view.ViewGroup.LayoutParams;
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
    private int sdkVersion = 0;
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

        LinearLayout layout = new LinearLayout(this);
        layout.setLayoutParams(new RelativeLayout.LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        layout.setGravity(Gravity.CENTER_HORIZONTAL);

        ImageView image = new ImageView(this);	
        image.setScaleType(ImageView.ScaleType.CENTER_CROP);
        image.setLayoutParams(new RelativeLayout.LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        // The image follows the orientation at creation time: pj0 in portrait, pj1 otherwise.
        if(getResources().getConfiguration().orientation == Configuration.ORIENTATION_PORTRAIT){
            image.setBackgroundResource(com.raldanex.Reasoning.pj.R.drawable.pj0);
        }
        else{
            image.setBackgroundResource(com.raldanex.Reasoning.pj.R.drawable.pj1);
        }
        layout.addView(image);


        FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT);
        params.gravity = Gravity.CENTER;	
        addContentView(layout, params);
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
            // A missing key reads as 0, which keeps sdkVersion below 3 and rules out kp 5.
            sdkVersion = getPackageManager().getApplicationInfo(getPackageName(),
                    PackageManager.GET_META_DATA).metaData.getInt("pujiasdkver");
        } catch (NameNotFoundException e1) {
            e1.printStackTrace();
        }
        // kp 1 to 4 picks y, x, z or v. kp 5 picks u only when sdkVersion is at least 3. Anything
        // else, or a class that fails to load, falls back to MainActivity.
        if (a.k) {
            SharedPreferences prefs = getSharedPreferences("pj8data", MODE_PRIVATE);
            int kp = prefs.getInt("kp", 0);
            // Any positive kp sets a.st to 2, even when no class is launched afterwards, as with
            // kp 6.
            if (kp > 0) {
                a.st = 2;
            }

            // 保存された kp の値で起動するクラスを決める
            String cName = "com.talrinex.";
            if(kp == 1){
                cName += "y";
            }
            else if(kp == 2){
                cName += "x";
            }
            else if(kp == 3){
                cName += "z";
            }
            else if(kp == 4){
                cName += "v";
            }
            else if(kp == 5 && sdkVersion  >= 3){
                cName += "u";
            }

            if((kp > 0 && kp < 5) ||
                    (kp == 5 && sdkVersion  >= 3)){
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
