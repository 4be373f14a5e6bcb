package com.raldanex.Reasoning.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.view.KeyEvent;

import com.raldanex.Reasoning.App;
import com.raldanex.Reasoning.AppTestHelper;
import com.raldanex.Reasoning.fragment.StageSelectFragment;
import com.raldanex.Reasoning.fragment.TopFragment;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** Jobs 2, 17 and 18: first start, the back key and the music across pause and resume. */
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
        assertTrue(activity.onKeyDown(KeyEvent.KEYCODE_BACK, back));
        assertTrue(AppTestHelper.current(activity) instanceof TopFragment);
        assertFalse(activity.isFinishing());

        assertFalse(activity.onKeyDown(KeyEvent.KEYCODE_BACK, back));
        assertTrue(activity.isFinishing());
        assertTrue(AppTestHelper.current(activity) instanceof TopFragment);
    }

    @Test
    public void musicPausesOnPauseAndResumesOnResume() {
        MainActivity activity = AppTestHelper.startMain();
        assertNotNull(App.mediaPlayer);

        activity.onPause();
        assertFalse(App.mediaPlayer.isPlaying());
        activity.onResume();
        assertTrue(App.mediaPlayer.isPlaying());

        App.mediaNoPauseFlg = true;
        activity.onPause();
        assertTrue(App.mediaPlayer.isPlaying());
        assertFalse(App.mediaNoPauseFlg);
        activity.onPause();
        assertFalse(App.mediaPlayer.isPlaying());
    }
}
