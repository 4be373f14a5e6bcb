/*
 * Plays file 12's story under Robolectric. The test writes a 30-line sentence into T_FILE, opens
 * StoryFragment with a TFileDto holding only the id, and waits on the main looper while the text
 * types out. It walks one page, More, a tap that completes the text, the header's fade on scroll
 * and the start dialog. Each step needs the state the one before left, so the order matters.
 */
package com.raldanex.Reasoning.fragment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.raldanex.Reasoning.App;
import com.raldanex.Reasoning.AppTestHelper;
import com.raldanex.Reasoning.R;
import com.raldanex.Reasoning.activity.MainActivity;
import com.raldanex.Reasoning.dialog.ReasoningStartDialog;
import com.raldanex.Reasoning.dto.TFileDto;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowInstrumentation;

/** The story types out, pages with More, shows all on a tap and opens the start dialog. */
@RunWith(RobolectricTestRunner.class)
public class StoryFragmentTest {

    @Test
    public void typesPagesWithMoreShowsAllOnATapFadesTheHeaderAndOpensTheStartDialog() {
        StringBuilder text = new StringBuilder();
        // Builds lines 第10行 to 第39行, joined by a literal backslash-n as stored in the table. The
        // check at the end expects these to become real line breaks.
        for (int i = 10; i < 40; i++) {
            text.append("第").append(i).append("行\\n");
        }
        // A player touches the screen: out of touch mode the header's buttons would take the focus
        // as the header shows, and hand it to the text (scrolling to it) as the header hides.
        ShadowInstrumentation.getInstrumentation().setInTouchMode(true);
        MainActivity activity = AppTestHelper.startMain();
        App.tCommonDto.isTutorial = 1;
        AppTestHelper.exec("UPDATE T_FILE SET SENTENCE = ? WHERE FILE_ID = 12", text.toString());
        TFileDto file = new TFileDto();
        // Only the id is set, so the sentence shown must come from the row updated above.
        file.fileId = 12;
        StoryFragment story = new StoryFragment();
        Bundle args = new Bundle();
        args.putSerializable("ARG_FILE", file);
        story.setArguments(args);
        activity.nextFragment(story);
        View view = AppTestHelper.current(activity).getView();
        TextView sentence = (TextView) view.findViewById(R.id.txt_sentence);
        View more = view.findViewById(R.id.btn_more);
        View reasoning = view.findViewById(R.id.btn_reasoning);
        assertEquals("File02", ((TextView) view.findViewById(R.id.txt_file_no)).getText().toString());
        ImageView header = (ImageView) view.findViewById(R.id.img_header);
        assertEquals(R.drawable.story_top_02, shadowOf(header.getDrawable()).getCreatedFromResId());

        // More appears once the first page has typed out. Its centre must then lie inside the
        // scroll view's visible height, so the view has scrolled down to it.
        AppTestHelper.waitUntil(() -> more.getVisibility() == View.VISIBLE);
        View scroll = view.findViewById(R.id.sv_story);
        assertTrue(more.getTop() + more.getHeight() / 2 - scroll.getScrollY() < scroll.getHeight());
        String firstPage = sentence.getText().toString();
        assertTrue(firstPage.startsWith("第10行\n第11行"));
        // The first page is under half the text, so paging stopped early. After 300 ms the text is
        // unchanged, so typing waits while More is shown.
        assertTrue(firstPage.length() < text.length() / 2);
        AppTestHelper.sleep(300);
        assertEquals(firstPage, sentence.getText().toString());

        // More hides at once and typing goes on. The Reasoning button stays hidden until the text
        // ends.
        more.performClick();
        assertEquals(View.GONE, more.getVisibility());
        AppTestHelper.waitUntil(() -> sentence.getText().length() > firstPage.length());
        assertEquals(View.GONE, reasoning.getVisibility());

        // A tap on the text shows all of it at once, and the Reasoning button then appears.
        sentence.performClick();
        AppTestHelper.waitUntil(() -> reasoning.getVisibility() == View.VISIBLE);
        assertEquals(text.toString().replace("\\n", "\n"), sentence.getText().toString());

        View incHeader = view.findViewById(R.id.inc_header);
        // At 40 px scrolled, the header shows partly faded. Back at the top, it is gone.
        view.findViewById(R.id.sv_story).scrollTo(0, 40);
        assertEquals(View.VISIBLE, incHeader.getVisibility());
        assertTrue(incHeader.getAlpha() > 0f && incHeader.getAlpha() < 1f);
        view.findViewById(R.id.sv_story).scrollTo(0, 0);
        assertEquals(View.GONE, incHeader.getVisibility());

        reasoning.performClick();
        assertTrue(ShadowDialog.getLatestDialog() instanceof ReasoningStartDialog);
        assertTrue(ShadowDialog.getLatestDialog().isShowing());
    }
}
