package android.support.v4.app;

/**
 * Stand-in for the splash/ad SDK's shared flags, which cannot be had here. k turns on the
 * splash's "kp" hand-off, st records that a hand-off was chosen, b1 is handed to
 * com.talrinex.AdLifecycleHelper.
 */
public class a {
    public static boolean k = true;
    public static int st = 0;
    public static boolean b1 = false;
}
