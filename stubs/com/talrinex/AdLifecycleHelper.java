package com.talrinex;

import android.app.Activity;

/**
 * Stand-in for the splash/ad SDK's lifecycle helper: there is no ad server here, so it shows
 * nothing and its lifecycle calls do nothing.
 */
public class AdLifecycleHelper {

    public AdLifecycleHelper(Activity activity, boolean show, boolean flag) {
    }

    public void onResume() {
    }

    public void onPause() {
    }

    public void onDestroy() {
    }
}
