/*
 * Walks the screens from a fresh start, checking that every shown screen's ll_ad holds one AdView
 * banner. App's display counters give the stage select and result screens an interstitial on their
 * third display and then fall back to 0. The pause dialog's ad box holds an ADG view.
 */
package com.raldanex.Reasoning.fragment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;

import com.google.android.gms.ads.AdView;
import com.raldanex.Reasoning.App;
import com.raldanex.Reasoning.AppTestHelper;
import com.raldanex.Reasoning.R;
import com.raldanex.Reasoning.activity.MainActivity;
import com.socdm.d.adgeneration.ADG;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

/** Banners on every screen, an interstitial every third display, the ADG box in pause. */
@RunWith(RobolectricTestRunner.class)
public class AdsTest {

    private MainActivity activity;

    /**
     * Fails unless the current screen's ll_ad has exactly one child and that child is an AdView,
     * then returns the screen for further checks.
     */
    private BaseFragment shown() {
        BaseFragment screen = (BaseFragment) AppTestHelper.current(activity);
        ViewGroup ad = (ViewGroup) screen.getView().findViewById(R.id.ll_ad);
        assertEquals(1, ad.getChildCount());
        assertTrue(ad.getChildAt(0) instanceof AdView);
        return screen;
    }

    @Test
    public void everyScreenHasABannerEveryThirdSelectAndResultAnInterstitialAndPauseTheAdgBox() {
        activity = AppTestHelper.startMain();
        App.tCommonDto.isTutorial = 1;
        shown();
        for (int i = 1; i <= 3; i++) {
            AppTestHelper.click(activity, R.id.btn_start);
            BaseFragment select = shown();
            if (i < 3) {
                assertNull(select.mInterstitialAd);
                // Going back to top lets the next btn_start show a new select screen, which counts
                // one more display.
                activity.backFragment();
            } else {
                assertNotNull(select.mInterstitialAd);
            }
        }
        assertEquals(0, App.adSelectDispCnt);

        ((AbsListView) shown().getView().findViewById(R.id.grd_stage)).performItemClick(null, 0, 0);
        ((AbsListView) shown().getView().findViewById(R.id.lst_file)).performItemClick(null, 0, 0);
        shown();
        for (int i = 1; i <= 3; i++) {
            AppTestHelper.reasoning(activity, 1);
            shown();
            // Characters 0 to 2 serve only to reach the result screen; each round stacks a new
            // reasoning screen and result screen on the last.
            AppTestHelper.answer(activity, 0, 2);
            BaseFragment result = shown();
            assertEquals(i == 3, result.mInterstitialAd != null);
        }
        assertEquals(0, App.adResultDispCnt);

        AppTestHelper.click(activity, R.id.btn_pause);
        ViewGroup pauseAd = (ViewGroup) ShadowDialog.getLatestDialog().findViewById(R.id.ll_ad);
        assertTrue(pauseAd.getChildAt(0) instanceof ADG);
        assertEquals(View.VISIBLE, pauseAd.getVisibility());
    }
}
