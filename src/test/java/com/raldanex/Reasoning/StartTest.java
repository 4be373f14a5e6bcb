/*
 * Runs the pjl activity on Robolectric's paused main looper and moves fake time forward, checking
 * that MainActivity is started only once three seconds pass. It then starts MainActivity afresh
 * through AppTestHelper to see the top screen.
 */
package com.raldanex.Reasoning;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.KeyEvent;

import com.raldanex.Reasoning.activity.MainActivity;
import com.raldanex.Reasoning.fragment.TopFragment;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.time.Duration;

/** The launcher's splash hands over to MainActivity, which shows the top screen. */
@RunWith(RobolectricTestRunner.class)
public class StartTest {

    @Test
    public void splashIgnoresBackAndHandsOverToTopScreenAfterThreeSeconds() {
        pjl splash = Robolectric.buildActivity(pjl.class).setup().get();
        // onKeyDown is called directly with a back key event, and its asserted result is false.
        assertFalse(splash.onKeyDown(KeyEvent.KEYCODE_BACK, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK)));
        // 2900 ms of fake time is just short of the 3000 ms hand-over, so no activity may have
        // been started yet.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(2900));
        assertNull(shadowOf(splash).getNextStartedActivity());

        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
        Intent next = shadowOf(splash).getNextStartedActivity();
        assertEquals(MainActivity.class.getName(), next.getComponent().getClassName());
        assertTrue(splash.isFinishing());

        // MainActivity is built anew, not from the captured intent; startMain also clears the
        // statics the earlier run may have set.
        MainActivity main = AppTestHelper.startMain();
        assertTrue(AppTestHelper.current(main) instanceof TopFragment);
    }
}
