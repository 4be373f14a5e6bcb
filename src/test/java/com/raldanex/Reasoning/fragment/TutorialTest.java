/*
 * Runs the whole tutorial from a fresh start. Start opens file 0's story, wrapped in the
 * tutorial_before and tutorial_after strings, with the tutorial strip in place of the ad. Then
 * come the start dialog, the reasoning screen with a red hint span, a wrong and a right selection
 * through AppTestHelper.answer, and the clear result. Each step reads the screen the previous one
 * left current, so the steps must stay in this order.
 */
package com.raldanex.Reasoning.fragment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.text.Spanned;
import android.text.style.ForegroundColorSpan;
import android.view.View;
import android.widget.TextView;

import com.raldanex.Reasoning.App;
import com.raldanex.Reasoning.AppTestHelper;
import com.raldanex.Reasoning.R;
import com.raldanex.Reasoning.activity.MainActivity;
import com.raldanex.Reasoning.dao.TCommonDao;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

/** The whole tutorial, from Start on a first start to stage select. */
@RunWith(RobolectricTestRunner.class)
public class TutorialTest {

    @Test
    public void tutorialRunsFromStoryToResultAndOnToStageSelect() {
        MainActivity activity = AppTestHelper.startMain();
        AppTestHelper.click(activity, R.id.btn_start);
        View story = AppTestHelper.current(activity).getView();
        assertEquals(1, (int) new TCommonDao(activity).select(null).isTutorial);
        assertEquals(View.GONE, story.findViewById(R.id.ll_ad).getVisibility());
        assertEquals(View.VISIBLE, story.findViewById(R.id.ll_tutorial).getVisibility());
        assertEquals(View.VISIBLE, story.findViewById(R.id.inc_header).getVisibility());
        // The pause button is invisible rather than gone, so it keeps its space in the header.
        assertEquals(View.INVISIBLE, story.findViewById(R.id.btn_pause).getVisibility());
        TextView sentence = (TextView) story.findViewById(R.id.txt_sentence);
        View strip = story.findViewById(R.id.ll_tutorial);
        // Compares window positions: the sentence's top lies at or below the strip's bottom, so
        // the strip never covers the text.
        int[] textAt = new int[2];
        int[] stripAt = new int[2];
        sentence.getLocationInWindow(textAt);
        strip.getLocationInWindow(stripAt);
        assertTrue(textAt[1] >= stripAt[1] + strip.getHeight());
        // The tap shows the whole text at once instead of waiting for it to type out.
        sentence.performClick();
        AppTestHelper.waitUntil(() -> story.findViewById(R.id.btn_reasoning).getVisibility() == View.VISIBLE);
        String before = activity.getString(R.string.tutorial_before);
        String after = activity.getString(R.string.tutorial_after);
        assertEquals(before + AppTestHelper.file(0).sentence.replace("\\n", "\n") + after, sentence.getText().toString());

        story.findViewById(R.id.btn_reasoning).performClick();
        assertEquals(View.VISIBLE, ShadowDialog.getLatestDialog().findViewById(R.id.ll_tutorial).getVisibility());
        ShadowDialog.getLatestDialog().findViewById(R.id.btn_reasoning_start).performClick();
        View reasoning = AppTestHelper.current(activity).getView();
        assertEquals(View.VISIBLE, reasoning.findViewById(R.id.img_tutorial).getVisibility());
        assertEquals(View.VISIBLE, reasoning.findViewById(R.id.ll_tutorial).getVisibility());
        assertTrue(reasoning.findViewById(R.id.sv_reasoning).getHeight() > 0
                && reasoning.findViewById(R.id.btn_reasoning).getTop() >= reasoning.findViewById(R.id.ll_tutorial).getBottom());
        // The red span marks characters 74 to 78, the same range the right answer below selects.
        Spanned text = (Spanned) ((TextView) reasoning.findViewById(R.id.txt_sentence)).getText();
        ForegroundColorSpan[] red = text.getSpans(0, text.length(), ForegroundColorSpan.class);
        assertEquals(74, text.getSpanStart(red[0]));
        assertEquals(78, text.getSpanEnd(red[0]));

        // Selecting 0 to 4 is wrong and leaves the reasoning screen current.
        assertTrue(AppTestHelper.answer(activity, 0, 4) instanceof ReasoningFragment);
        View result = AppTestHelper.answer(activity, 74, 78).getView();
        assertEquals(View.VISIBLE, result.findViewById(R.id.inc_result_clear).getVisibility());
        assertEquals(View.VISIBLE, result.findViewById(R.id.ll_tutorial).getVisibility());
        // In the tutorial result, the clear list and share buttons are disabled. File 0 is stored
        // as cleared, and the tutorial flag stays 1.
        assertFalse(result.findViewById(R.id.btn_clear_list).isEnabled());
        assertFalse(result.findViewById(R.id.btn_share).isEnabled());
        assertEquals(1, AppTestHelper.queryInt("SELECT IS_CLEAR FROM T_FILE WHERE FILE_ID = 0"));
        assertEquals(1, (int) App.tCommonDto.isTutorial);

        // Next leads to stage select, and one back from there lands on the top screen, not on a
        // tutorial screen.
        AppTestHelper.click(activity, R.id.btn_next);
        assertTrue(AppTestHelper.current(activity) instanceof StageSelectFragment);
        activity.backFragment();
        assertTrue(AppTestHelper.current(activity) instanceof TopFragment);
    }
}
