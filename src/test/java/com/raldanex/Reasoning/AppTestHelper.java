package com.raldanex.Reasoning;

import static org.robolectric.Shadows.shadowOf;

import android.database.sqlite.SQLiteDatabase;
import android.os.Looper;
import android.support.v4.app.Fragment;
import android.text.Selection;
import android.text.Spannable;
import android.widget.TextView;

import com.raldanex.Reasoning.activity.MainActivity;
import com.raldanex.Reasoning.dao.AbstractDao;
import com.raldanex.Reasoning.dao.TFileDao;
import com.raldanex.Reasoning.dialog.ReasoningStartDialog;
import com.raldanex.Reasoning.dto.TFileDto;
import com.raldanex.Reasoning.fragment.ReasoningFragment;
import com.raldanex.Reasoning.helper.DBConnection;

import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowMediaPlayer;

import java.lang.reflect.Field;
import java.util.function.BooleanSupplier;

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

    public static void click(MainActivity activity, int id) {
        current(activity).getView().findViewById(id).performClick();
        idle();
    }

    public static TFileDto file(int fileId) {
        TFileDto key = new TFileDto();
        key.fileId = fileId;
        return new TFileDao(App.activity).selectList(null, key).get(0);
    }

    /** Index of the file's answer in its sentence as the screens show it. */
    public static int answerStart(TFileDto file) {
        return file.sentence.replace("\\n", "\n").indexOf(file.answer1);
    }

    /** Opens a file's reasoning screen through its start dialog, as the story's button does. */
    public static ReasoningFragment reasoning(MainActivity activity, int fileId) {
        new ReasoningStartDialog(activity, file(fileId)).show();
        ShadowDialog.getLatestDialog().findViewById(R.id.btn_reasoning_start).performClick();
        return (ReasoningFragment) current(activity);
    }

    /** Selects characters start to end on the reasoning screen and presses the answer button. */
    public static Fragment answer(MainActivity activity, int start, int end) {
        TextView text = (TextView) current(activity).getView().findViewById(R.id.txt_sentence);
        Selection.setSelection((Spannable) text.getText(), start, end);
        click(activity, R.id.btn_reasoning);
        return current(activity);
    }

    /** Waits real time for the story's typing thread, then runs what it posted. */
    public static void sleep(long millis) {
        try {
            Thread.sleep(millis);
        } catch (InterruptedException e) {
            throw new AssertionError(e);
        }
        idle();
    }

    /** Waits, up to six seconds, for what the story's typing thread brings about. */
    public static void waitUntil(BooleanSupplier condition) {
        for (int i = 0; i < 60 && !condition.getAsBoolean(); i++) {
            sleep(100);
        }
        if (!condition.getAsBoolean()) {
            throw new AssertionError("timed out");
        }
    }

    public static void exec(String sql, Object... args) {
        db().execSQL(sql, args);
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
