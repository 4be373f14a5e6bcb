package com.raldanex.Reasoning;

import android.app.Application;
import android.media.MediaPlayer;
import android.media.SoundPool;

import com.google.android.gms.analytics.GoogleAnalytics;
import com.google.android.gms.analytics.Tracker;
import com.raldanex.Reasoning.activity.MainActivity;
import com.raldanex.Reasoning.dto.TCommonDto;

import java.util.Map;

/**
 * Process-wide state shared through static fields, so values outlive any single activity and last
 * as long as the process.
 */
public class App extends Application {

    public static GoogleAnalytics analytics;
    public static Tracker tracker;

    public static Map<String, Integer> drawableMap;
    public static MainActivity activity;
    public static int width;
    public static int height;
    public static float dp;
    public static TCommonDto tCommonDto;

    public static int[] soundIds;
    public static SoundPool soundPool;
    public static volatile MediaPlayer mediaPlayer;
    /**
     * When true, the next MainActivity.onPause leaves the music playing. That onPause always
     * clears it again, so it covers one pause only.
     */
    public static boolean mediaNoPauseFlg;

    /** 選択肢画面広告表示回数 */
    public static int adSelectDispCnt = 0;

    /** 結果画面広告表示回数 */
    public static int adResultDispCnt = 0;

    @Override
    public void onCreate() {
        super.onCreate();
        // The tracker is built once per process, before any activity starts.
        analytics = GoogleAnalytics.getInstance(this);
        tracker = analytics.newTracker(getResources().getString(R.string.tracking_id));
        tracker.enableExceptionReporting(true);
        tracker.enableAdvertisingIdCollection(true);
        // ActivityをAutoで送る機能は無効に
        tracker.enableAutoActivityTracking(false);
    }

}
