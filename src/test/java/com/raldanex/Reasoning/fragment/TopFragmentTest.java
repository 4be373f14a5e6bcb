/*
 * Taps the top screen's buttons on a freshly started MainActivity and checks where each leads.
 * Start's target depends on the tutorial flag, Review fires a store intent, and Sound flips a
 * setting. That setting is saved through TCommonDao and also seen through App's static
 * mediaPlayer.
 */
package com.raldanex.Reasoning.fragment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;

import com.raldanex.Reasoning.App;
import com.raldanex.Reasoning.AppTestHelper;
import com.raldanex.Reasoning.R;
import com.raldanex.Reasoning.activity.MainActivity;
import com.raldanex.Reasoning.dao.TCommonDao;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** The top screen's Start, Review and Sound buttons. */
@RunWith(RobolectricTestRunner.class)
public class TopFragmentTest {

    private MainActivity activity;

    /**
     * Looks the button up in the current fragment's view, so it works only while the top screen is
     * current. idle lets any change the tap posts run before the caller checks.
     */
    private View click(int id) {
        View button = AppTestHelper.current(activity).getView().findViewById(id);
        button.performClick();
        AppTestHelper.idle();
        return button;
    }

    @Test
    public void startOpensTheTutorialStoryFirstAndStageSelectAfterIt() {
        activity = AppTestHelper.startMain();
        // On a fresh start, Start opens the tutorial story and has already saved isTutorial as 1.
        click(R.id.btn_start);
        assertTrue(AppTestHelper.current(activity) instanceof StoryFragment);
        assertEquals(1, (int) new TCommonDao(activity).select(null).isTutorial);

        // Back on the top screen, with App.tCommonDto.isTutorial at 1, Start skips the story and
        // opens stage select.
        activity.backFragment();
        App.tCommonDto.isTutorial = 1;
        click(R.id.btn_start);
        assertTrue(AppTestHelper.current(activity) instanceof StageSelectFragment);
    }

    @Test
    public void reviewOpensTheStorePage() {
        activity = AppTestHelper.startMain();
        click(R.id.btn_review);
        Intent intent = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, intent.getAction());
        // The store page is a market URI carrying the app's own package name.
        assertEquals("market://details?id=com.raldanex.Reasoning", intent.getDataString());

        // With no store app to open the page, the tap does nothing and the top screen stays.
        shadowOf(activity.getApplication()).checkActivities(true);
        click(R.id.btn_review);
        assertTrue(AppTestHelper.current(activity) instanceof TopFragment);
    }

    @Test
    public void soundTogglesTheSavedSettingTheMusicAndTheButton() {
        activity = AppTestHelper.startMain();
        // The first tap turns sound off: it saves 0, leaves no media player and shows the off
        // image. The second tap restores all three.
        View button = click(R.id.btn_sound);
        assertEquals(0, (int) new TCommonDao(activity).select(null).isSound);
        assertNull(App.mediaPlayer);
        assertEquals(R.drawable.btn_sound_off, shadowOf(button.getBackground()).getCreatedFromResId());

        click(R.id.btn_sound);
        assertEquals(1, (int) new TCommonDao(activity).select(null).isSound);
        assertTrue(App.mediaPlayer.isPlaying());
        assertEquals(R.drawable.btn_sound_on, shadowOf(button.getBackground()).getCreatedFromResId());
    }
}
