/*
 * Drives the hint, share and pause dialogs, either from real screens or by showing them directly,
 * and reads ShadowDialog's latest dialog and the activities started for a result. The hint test
 * sets the in-memory App.tCommonDto against the HINT_LIFE and IS_HINT columns to show which value
 * decides and what is written. The share test feeds results back through receiveResult so
 * MainActivity's onActivityResult runs.
 */
package com.raldanex.Reasoning.fragment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import com.raldanex.Reasoning.App;
import com.raldanex.Reasoning.AppTestHelper;
import com.raldanex.Reasoning.R;
import com.raldanex.Reasoning.activity.MainActivity;
import com.raldanex.Reasoning.dialog.HintDialog;
import com.raldanex.Reasoning.dialog.PauseDialog;
import com.raldanex.Reasoning.dialog.ReasoningStartDialog;
import com.raldanex.Reasoning.dialog.ShareDialog;
import com.raldanex.Reasoning.dto.TFileDto;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;

/** The hint, share and pause dialogs. */
@RunWith(RobolectricTestRunner.class)
public class DialogsTest {

    private MainActivity activity;

    /**
     * Opens the file's reasoning screen, answers with characters 0 to 2 and presses the result's
     * hint button, returning whatever dialog that opened.
     */
    private Dialog wrongAnswerHint(int fileId) {
        AppTestHelper.reasoning(activity, fileId);
        AppTestHelper.answer(activity, 0, 2);
        AppTestHelper.click(activity, R.id.btn_wrong_hint);
        return ShadowDialog.getLatestDialog();
    }

    /**
     * Presses the share dialog's tweet button; the intent must be started with request code 2, the
     * code whose OK return unlocks the hint below.
     */
    private Intent tweet(Dialog share) {
        share.findViewById(R.id.btn_tw).performClick();
        ShadowActivity.IntentForResult sent = shadowOf(activity).getNextStartedActivityForResult();
        assertEquals(2, sent.requestCode);
        return sent.intent;
    }

    @Test
    public void firstHintSpendsALifeLaterOnesAreFreeAndNoLifeOpensTheShareDialog() {
        activity = AppTestHelper.startMain();
        App.tCommonDto.isTutorial = 1;
        Dialog hint = wrongAnswerHint(5);
        assertTrue(hint instanceof HintDialog);
        assertEquals(AppTestHelper.file(5).hint, ((TextView) hint.findViewById(R.id.txt_hint)).getText().toString());
        // The first hint for a file costs one life, taking it from 3 to 2, and marks the file as
        // hinted.
        assertEquals(2, AppTestHelper.queryInt("SELECT HINT_LIFE FROM T_COMMON"));
        assertEquals(1, AppTestHelper.queryInt("SELECT IS_HINT FROM T_FILE WHERE FILE_ID = 5"));
        hint.findViewById(R.id.btn_close).performClick();
        assertFalse(hint.isShowing());

        AppTestHelper.click(activity, R.id.btn_wrong_hint);
        assertTrue(ShadowDialog.getLatestDialog().isShowing());
        // Asking again for the same, already hinted file shows the hint without spending, so the
        // life stays at 2.
        assertEquals(2, AppTestHelper.queryInt("SELECT HINT_LIFE FROM T_COMMON"));

        // Only the in-memory life is zeroed, yet the next file gets the share dialog while the
        // stored life is still 2, so the check reads App.tCommonDto.
        App.tCommonDto.hintLife = 0;
        Dialog share = wrongAnswerHint(6);
        assertTrue(share instanceof ShareDialog);
        assertEquals(0, AppTestHelper.queryInt("SELECT IS_HINT FROM T_FILE WHERE FILE_ID = 6"));
        assertEquals(2, AppTestHelper.queryInt("SELECT HINT_LIFE FROM T_COMMON"));
    }

    @Test
    public void tweetAsksForHelpAndAnOkReturnUnlocksTheHint() {
        activity = AppTestHelper.startMain();
        TFileDto file = AppTestHelper.file(7);
        // The 2 passed here matches the request code that tweet expects.
        Dialog share = new ShareDialog(activity, 2, file);
        share.show();
        Intent intent = tweet(share);
        assertFalse(share.isShowing());
        assertEquals(Intent.ACTION_SEND, intent.getAction());
        assertEquals("com.twitter.android", intent.getPackage());
        assertTrue(intent.getStringExtra(Intent.EXTRA_TEXT).startsWith("「" + file.title + "」の問題が解けない"));

        // A cancelled return leaves IS_HINT at 0 and opens no new dialog.
        shadowOf(activity).receiveResult(intent, Activity.RESULT_CANCELED, null);
        assertEquals(0, AppTestHelper.queryInt("SELECT IS_HINT FROM T_FILE WHERE FILE_ID = 7"));
        assertSame(share, ShadowDialog.getLatestDialog());

        share.show();
        // An OK return for request 2 sets IS_HINT, shows a hint dialog with the file's hint and
        // clears resultTFileDto.
        shadowOf(activity).receiveResult(tweet(share), Activity.RESULT_OK, null);
        assertEquals(1, AppTestHelper.queryInt("SELECT IS_HINT FROM T_FILE WHERE FILE_ID = 7"));
        Dialog hint = ShadowDialog.getLatestDialog();
        assertTrue(hint instanceof HintDialog && hint.isShowing());
        assertEquals(file.hint, ((TextView) hint.findViewById(R.id.txt_hint)).getText().toString());
        assertNull(activity.resultTFileDto);

        // The close button and the backdrop root each dismiss the share dialog.
        share.show();
        share.findViewById(R.id.btn_close).performClick();
        assertFalse(share.isShowing());
        share.show();
        share.findViewById(R.id.root).performClick();
        assertFalse(share.isShowing());

        // With checkActivities on, Robolectric throws when no app resolves a started intent, so
        // this click must be handled without throwing and must still dismiss the dialog.
        shadowOf(activity.getApplication()).checkActivities(true);
        share.show();
        share.findViewById(R.id.btn_tw).performClick();
        assertFalse(share.isShowing());
    }

    @Test
    public void pauseLeadsToTheQuestionFromReasoningToStageSelectAndToTopFromResult() {
        activity = AppTestHelper.startMain();
        App.tCommonDto.isTutorial = 1;
        AppTestHelper.reasoning(activity, 1);
        AppTestHelper.click(activity, R.id.btn_pause);
        Dialog pause = ShadowDialog.getLatestDialog();
        assertTrue(pause instanceof PauseDialog);
        // Touching the pause dialog's backdrop root closes it.
        pause.findViewById(R.id.root).performClick();
        assertFalse(pause.isShowing());

        AppTestHelper.click(activity, R.id.btn_pause);
        ShadowDialog.getLatestDialog().findViewById(R.id.btn_pause_question).performClick();
        Dialog question = ShadowDialog.getLatestDialog();
        assertTrue(question instanceof ReasoningStartDialog && question.isShowing());
        question.dismiss();

        AppTestHelper.click(activity, R.id.btn_pause);
        // From the reasoning screen, the stage button shows stage select, and back from there
        // lands on top rather than on reasoning.
        ShadowDialog.getLatestDialog().findViewById(R.id.btn_pause_stage).performClick();
        assertTrue(AppTestHelper.current(activity) instanceof StageSelectFragment);
        activity.backFragment();
        assertTrue(AppTestHelper.current(activity) instanceof TopFragment);

        AppTestHelper.reasoning(activity, 1);
        AppTestHelper.answer(activity, 0, 2);
        AppTestHelper.click(activity, R.id.btn_pause);
        // On the result screen the same button is drawn from btn_pause_top and leads to the top
        // screen instead.
        View toTop = ShadowDialog.getLatestDialog().findViewById(R.id.btn_pause_question);
        assertEquals(R.color.btn_pause_top, shadowOf(toTop.getBackground()).getCreatedFromResId());
        toTop.performClick();
        assertTrue(AppTestHelper.current(activity) instanceof TopFragment);
    }
}
