package android.support.v4.app;

import android.content.Context;

/**
 * Stand-in for the splash/ad SDK's loader: there is no ad server here, so it loads nothing.
 */
public class updata {
    public static void load(Context context) {
    }
}
