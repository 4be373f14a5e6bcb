package com.raldanex.Reasoning;

import static org.robolectric.Shadows.shadowOf;

import android.database.sqlite.SQLiteDatabase;
import android.os.Looper;
import android.support.v4.app.Fragment;

import com.raldanex.Reasoning.activity.MainActivity;
import com.raldanex.Reasoning.dao.AbstractDao;
import com.raldanex.Reasoning.helper.DBConnection;

import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowMediaPlayer;

import java.lang.reflect.Field;

/**
 * Starts the app as a fresh process would: Robolectric keeps static fields between tests, so the
 * singletons and App's fields are cleared first.
 */
public final class AppTestHelper {

    private AppTestHelper() {
    }

    public static MainActivity startMain() {
        clearStatic(DBConnection.class, "dbConnection");
        clearStatic(AbstractDao.class, "con");
        App.activity = null;
        App.tCommonDto = null;
        App.soundPool = null;
        App.mediaPlayer = null;
        App.mediaNoPauseFlg = false;
        App.adSelectDispCnt = 0;
        App.adResultDispCnt = 0;
        ShadowMediaPlayer.setMediaInfoProvider(ds -> new ShadowMediaPlayer.MediaInfo(100, 0));
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        idle();
        return activity;
    }

    public static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** The screen now shown in ll_main. */
    public static Fragment current(MainActivity activity) {
        idle();
        return activity.getSupportFragmentManager().findFragmentById(R.id.ll_main);
    }

    public static SQLiteDatabase db() {
        return DBConnection.getInstance(App.activity).getWritableDatabase();
    }

    public static int queryInt(String sql, String... args) {
        android.database.Cursor c = db().rawQuery(sql, args);
        try {
            c.moveToFirst();
            return c.getInt(0);
        } finally {
            c.close();
        }
    }

    private static void clearStatic(Class<?> type, String name) {
        try {
            Field f = type.getDeclaredField(name);
            f.setAccessible(true);
            f.set(null, null);
        } catch (ReflectiveOperationException e) {
            throw new AssertionError(e);
        }
    }
}
