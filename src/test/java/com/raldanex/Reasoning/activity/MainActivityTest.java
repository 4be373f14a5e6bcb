/*
 * Each test starts MainActivity through AppTestHelper.startMain, which clears the shared statics.
 * It then checks one rule against App's static fields, the fragment manager's back stack or rows
 * read back with SQL. Lifecycle and key methods are called on the activity directly, and the main
 * looper is idled so fragment transactions have run before a screen is read.
 */
package com.raldanex.Reasoning.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.KeyguardManager;
import android.content.Context;
import android.view.KeyEvent;

import com.raldanex.Reasoning.App;
import com.raldanex.Reasoning.AppTestHelper;
import com.raldanex.Reasoning.fragment.StageSelectFragment;
import com.raldanex.Reasoning.fragment.TopFragment;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.HashMap;

/** First start, the back key, the music; then the back stack and share-result rules. */
@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {

    @Test
    public void firstStartBuildsDatabaseLoadsSettingsAndSoundsAndShowsTop() {
        MainActivity activity = AppTestHelper.startMain();

        assertTrue(activity.getDatabasePath("suiri.db").exists());
        assertEquals(3, (int) App.tCommonDto.hintLife);
        assertEquals(1, (int) App.tCommonDto.isSound);
        assertEquals(0, (int) App.tCommonDto.isTutorial);
        assertEquals(0, (int) App.tCommonDto.isReview);
        // 101 files means ids 0 through 100; DataTest checks how files and stages chain.
        assertEquals(101, AppTestHelper.queryInt("SELECT COUNT(*) FROM T_FILE"));
        assertEquals(10, AppTestHelper.queryInt("SELECT COUNT(*) FROM T_STAGE"));
        assertEquals(3, App.soundIds.length);
        assertTrue(App.soundIds[0] > 0 && App.soundIds[1] > 0 && App.soundIds[2] > 0);
        assertTrue(App.mediaPlayer.isPlaying());
        assertTrue(AppTestHelper.current(activity) instanceof TopFragment);
    }

    @Test
    public void backKeyPopsOneScreenAndFinishesOnTheLast() {
        MainActivity activity = AppTestHelper.startMain();
        activity.nextFragment(new StageSelectFragment());
        assertTrue(AppTestHelper.current(activity) instanceof StageSelectFragment);

        KeyEvent back = new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK);
        // With two screens on the stack, back pops one and onKeyDown returns true, consuming the
        // key.
        assertTrue(activity.onKeyDown(KeyEvent.KEYCODE_BACK, back));
        assertTrue(AppTestHelper.current(activity) instanceof TopFragment);
        assertFalse(activity.isFinishing());

        // On the last screen nothing is popped: onKeyDown returns false and the activity finishes,
        // leaving the top screen in place.
        assertFalse(activity.onKeyDown(KeyEvent.KEYCODE_BACK, back));
        assertTrue(activity.isFinishing());
        assertTrue(AppTestHelper.current(activity) instanceof TopFragment);
    }

    @Test
    public void musicPausesOnPauseAndResumesOnResumeUnlessTheScreenWasLocked() {
        MainActivity activity = AppTestHelper.startMain();
        assertNotNull(App.mediaPlayer);

        activity.onPause();
        assertFalse(App.mediaPlayer.isPlaying());
        activity.onResume();
        assertTrue(App.mediaPlayer.isPlaying());

        // mediaNoPauseFlg lets one onPause skip pausing and is reset by it, so the next onPause
        // pauses as usual.
        App.mediaNoPauseFlg = true;
        activity.onPause();
        assertTrue(App.mediaPlayer.isPlaying());
        assertFalse(App.mediaNoPauseFlg);
        activity.onPause();
        assertFalse(App.mediaPlayer.isPlaying());

        // The keyguard shadow now reports restricted input mode, as on a locked screen, so the
        // following onResume must leave the music paused.
        shadowOf((KeyguardManager) activity.getSystemService(Context.KEYGUARD_SERVICE)).setinRestrictedInputMode(true);
        activity.onPause();
        activity.onResume();
        assertFalse(App.mediaPlayer.isPlaying());
    }

    @Test
    public void startClearsTheBackStackAndBackByNameStopsOnThatScreen() {
        MainActivity activity = AppTestHelper.startMain();
        activity.nextFragment(new StageSelectFragment());
        activity.nextFragment(new TopFragment());
        AppTestHelper.idle();
        // startMain leaves one entry for the top screen and each nextFragment adds one: 1 + 2 = 3.
        assertEquals(3, activity.getSupportFragmentManager().getBackStackEntryCount());

        // Popping by simple class name stops at that screen and keeps it, dropping only the entry
        // above it: 3 - 1 = 2.
        activity.backFragment(StageSelectFragment.class.getSimpleName(), new HashMap<String, Object>());
        assertTrue(AppTestHelper.current(activity) instanceof StageSelectFragment);
        assertEquals(2, activity.getSupportFragmentManager().getBackStackEntryCount());

        // startFragment empties the back stack before adding, so only the new screen's entry
        // remains.
        activity.startFragment(new TopFragment());
        AppTestHelper.idle();
        assertEquals(1, activity.getSupportFragmentManager().getBackStackEntryCount());
    }

    @Test
    public void onlyAnOkShareOfRequestTwoUnlocksTheHint() {
        MainActivity activity = AppTestHelper.startMain();
        activity.resultTFileDto = AppTestHelper.file(8);
        // Request code 1 with RESULT_OK still clears resultTFileDto, but file 8's IS_HINT stays 0;
        // DialogsTest shows request code 2 unlocking a hint.
        activity.onActivityResult(1, Activity.RESULT_OK, null);
        assertNull(activity.resultTFileDto);
        assertEquals(0, AppTestHelper.queryInt("SELECT IS_HINT FROM T_FILE WHERE FILE_ID = 8"));
    }
}
