/*
 * Checks the reasoning start dialog's texts and dismissal. It then calls the sentence TextView's
 * selection action mode callback by hand with a RoboMenu and follows the chosen span into
 * ResultFragment's arguments.
 */
package com.raldanex.Reasoning.fragment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.text.Selection;
import android.text.Spannable;
import android.text.Spanned;
import android.text.style.BackgroundColorSpan;
import android.view.ActionMode;
import android.view.Menu;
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
import org.robolectric.fakes.RoboMenu;
import org.robolectric.shadows.ShadowDialog;

/** The reasoning start dialog and the selection sent to the result. */
@RunWith(RobolectricTestRunner.class)
public class ReasoningFragmentTest {

    @Test
    public void startDialogShowsQuestionAndLimitCancelsOnBackdropAndStartsReasoning() {
        MainActivity activity = AppTestHelper.startMain();
        App.tCommonDto.isTutorial = 1;
        TFileDto file = AppTestHelper.file(1);
        Dialog dialog = new ReasoningStartDialog(activity, file);
        dialog.show();
        // The title is fixed text that does not come from the file; the question text comes from
        // the file.
        assertEquals("怪しいと思った文章を6文字以内で選択しよう！",
                ((TextView) dialog.findViewById(R.id.txt_title)).getText().toString());
        assertEquals(file.question, ((TextView) dialog.findViewById(R.id.txt_question)).getText().toString());
        // Touching the backdrop root dismisses the dialog.
        dialog.findViewById(R.id.root).performClick();
        assertFalse(dialog.isShowing());

        ReasoningFragment reasoning = AppTestHelper.reasoning(activity, 1);
        // Pressing start dismisses the dialog as it opens the reasoning screen.
        assertFalse(ShadowDialog.getLatestDialog().isShowing());
        TextView text = (TextView) reasoning.getView().findViewById(R.id.txt_sentence);
        // The shown sentence turns literal backslash-n pairs into newlines and has four newlines
        // appended.
        assertEquals(file.sentence.replace("\\n", "\n") + "\n\n\n\n", text.getText().toString());
    }

    @Test
    public void selectionKeepsItsHighlightAndIsSentToTheResult() {
        MainActivity activity = AppTestHelper.startMain();
        App.tCommonDto.isTutorial = 1;
        TFileDto file = AppTestHelper.file(3);
        int start = AppTestHelper.answerStart(file);
        int end = start + file.answer1.length();
        ReasoningFragment reasoning = AppTestHelper.reasoning(activity, 3);
        TextView text = (TextView) reasoning.getView().findViewById(R.id.txt_sentence);
        ActionMode.Callback callback = text.getCustomSelectionActionModeCallback();

        // The four standard text actions go into a menu so that the callback can be seen removing
        // them.
        Menu menu = new RoboMenu();
        menu.add(0, android.R.id.copy, 0, "copy");
        menu.add(0, android.R.id.cut, 0, "cut");
        menu.add(0, android.R.id.paste, 0, "paste");
        menu.add(0, android.R.id.selectAll, 0, "all");
        Selection.setSelection((Spannable) text.getText(), start, end);
        // onCreateActionMode must return true so the selection mode goes ahead;
        // onPrepareActionMode then empties the menu, taking it from 4 items to 0.
        assertTrue(callback.onCreateActionMode(null, menu));
        callback.onPrepareActionMode(null, menu);
        assertEquals(0, menu.size());
        // Once the action mode ends and the looper runs, the answer button shows btn_kaitou and a
        // single background span covers exactly start to end.
        callback.onDestroyActionMode(null);
        AppTestHelper.idle();
        TextView button = (TextView) reasoning.getView().findViewById(R.id.btn_reasoning);
        assertEquals(R.drawable.btn_kaitou, shadowOf(button.getBackground()).getCreatedFromResId());
        Spanned shown = (Spanned) text.getText();
        BackgroundColorSpan[] spans = shown.getSpans(0, shown.length(), BackgroundColorSpan.class);
        assertEquals(1, spans.length);
        assertEquals(start, shown.getSpanStart(spans[0]));
        assertEquals(end, shown.getSpanEnd(spans[0]));

        // The result receives the selected text, its bounds and the file as arguments; selecting
        // answer1's own span makes the text equal answer1.
        button.performClick();
        ResultFragment result = (ResultFragment) AppTestHelper.current(activity);
        assertEquals(file.answer1, result.getArguments().getString("ARG_ANSWER"));
        assertEquals(start, result.getArguments().getInt("ARG_START"));
        assertEquals(end, result.getArguments().getInt("ARG_END"));
        assertEquals(file.fileId, ((TFileDto) result.getArguments().getSerializable("ARG_FILE")).fileId);
    }
}
