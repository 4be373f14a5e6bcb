package com.talrinex;

import android.app.Activity;

/**
 * Stand-in for the splash/ad SDK's lifecycle helper, which shows nothing here: it only follows
 * the activity's resume, pause and destroy.
 */
public class AdLifecycleHelper {
    private final Activity activity;
    private boolean resumed;

    public AdLifecycleHelper(Activity activity, boolean show, boolean flag) {
        this.activity = activity;
    }

    public void onResume() {
        resumed = true;
    }

    public void onPause() {
        resumed = false;
    }

    public void onDestroy() {
        resumed = false;
    }
}
