/*
 * Reaches the result screen either through AppTestHelper or by tapping through top, stage select,
 * file list and story. It then checks which panel shows, what is written to T_FILE, the share
 * intent and where each button leads. Stage and file arguments are read from the screens' bundles
 * to tell which stage list or story opened.
 */
package com.raldanex.Reasoning.fragment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.widget.AbsListView;
import android.widget.TextView;

import com.raldanex.Reasoning.App;
import com.raldanex.Reasoning.AppTestHelper;
import com.raldanex.Reasoning.R;
import com.raldanex.Reasoning.activity.MainActivity;
import com.raldanex.Reasoning.dialog.HintDialog;
import com.raldanex.Reasoning.dto.TFileDto;
import com.raldanex.Reasoning.dto.TStageDto;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;

/** The result screen after a right and after a wrong answer. */
@RunWith(RobolectricTestRunner.class)
public class ResultFragmentTest {

    private MainActivity activity;

    /**
     * Selects exactly answer1's span in the displayed sentence so the answer counts as right, and
     * returns the result screen's view.
     */
    private View answerRight(int fileId) {
        TFileDto file = AppTestHelper.file(fileId);
        AppTestHelper.reasoning(activity, fileId);
        int start = AppTestHelper.answerStart(file);
        return AppTestHelper.answer(activity, start, start + file.answer1.length()).getView();
    }

    private TStageDto stageOf(android.support.v4.app.Fragment fragment) {
        return (TStageDto) fragment.getArguments().getSerializable("ARG_STAGE");
    }

    @Test
    public void rightAnswerSavesTheClearShowsTheSolutionSharesAndOpensTheClearedStage() {
        activity = AppTestHelper.startMain();
        App.tCommonDto.isTutorial = 1;
        TFileDto file = AppTestHelper.file(10);
        View result = answerRight(10);
        assertEquals(View.VISIBLE, result.findViewById(R.id.inc_result_clear).getVisibility());
        assertEquals(View.GONE, result.findViewById(R.id.inc_result_wrong).getVisibility());
        assertEquals(file.answer1, ((TextView) result.findViewById(R.id.txt_answer)).getText().toString());
        assertEquals(file.commentary, ((TextView) result.findViewById(R.id.txt_commentary)).getText().toString());
        assertEquals(1, AppTestHelper.queryInt("SELECT IS_CLEAR FROM T_FILE WHERE FILE_ID = 10"));
        // File 10's unlockFileId is 11, so clearing file 10 opens file 11.
        assertEquals(1, AppTestHelper.queryInt("SELECT IS_UNLOCK FROM T_FILE WHERE FILE_ID = 11"));

        result.findViewById(R.id.btn_share).performClick();
        ShadowActivity.IntentForResult share = shadowOf(activity).getNextStartedActivityForResult();
        // The success share uses request code 1, which MainActivityTest shows does not unlock a
        // hint.
        assertEquals(1, share.requestCode);
        assertEquals(Intent.ACTION_SEND, share.intent.getAction());
        assertEquals("com.twitter.android", share.intent.getPackage());
        assertTrue(share.intent.getStringExtra(Intent.EXTRA_TEXT).startsWith("「" + file.title + "」を解きました！"));
        // With checkActivities on, no app resolves the send intent, and the second share click
        // must not throw.
        shadowOf(activity.getApplication()).checkActivities(true);
        result.findViewById(R.id.btn_share).performClick();

        AppTestHelper.click(activity, R.id.btn_clear_list);
        // The cleared-list button opens the file list of stage 1, the stage that file 10 belongs
        // to.
        assertEquals(1, stageOf(AppTestHelper.current(activity)).stageId.intValue());
        activity.backFragment();
        AbsListView grid = (AbsListView) AppTestHelper.current(activity).getView().findViewById(R.id.grd_stage);
        // Back shows stage select: stage 1 is cleared by its tenth file, 10; stage 2 is open
        // because its unlock file, 10, is cleared; stage 3 is locked because file 20 is not.
        assertEquals(View.VISIBLE, grid.getAdapter().getView(0, null, grid).findViewById(R.id.img_clear).getVisibility());
        assertEquals(View.GONE, grid.getAdapter().getView(1, null, grid).findViewById(R.id.ll_lock).getVisibility());
        assertEquals(View.VISIBLE, grid.getAdapter().getView(2, null, grid).findViewById(R.id.ll_lock).getVisibility());
        // One more back reaches top, so the file list was stacked over stage select, which was
        // stacked over top.
        activity.backFragment();
        assertTrue(AppTestHelper.current(activity) instanceof TopFragment);
    }

    @Test
    public void nextOpensTheNextStoryOverItsStageListAndTheLastFileHasNoNext() {
        activity = AppTestHelper.startMain();
        App.tCommonDto.isTutorial = 1;
        answerRight(99);
        // Next opens the story of file 99's unlockFileId, 100.
        AppTestHelper.click(activity, R.id.btn_next);
        StoryFragment story = (StoryFragment) AppTestHelper.current(activity);
        assertEquals(100, ((TFileDto) story.getArguments().getSerializable("ARG_FILE")).fileId.intValue());
        // Back from the story shows the file list of stage 10, the stage of file 100: (100-1)/10+1
        // = 10.
        activity.backFragment();
        assertEquals(10, stageOf(AppTestHelper.current(activity)).stageId.intValue());

        View last = answerRight(100);
        // File 100 unlocks nothing (its unlockFileId is 0), so its next button is invisible.
        assertEquals(View.INVISIBLE, last.findViewById(R.id.btn_next).getVisibility());
    }

    @Test
    public void wrongAnswerOffersHintRetryAndStage() {
        activity = AppTestHelper.startMain();
        App.tCommonDto.isTutorial = 1;
        AppTestHelper.click(activity, R.id.btn_start);
        AbsListView grid = (AbsListView) AppTestHelper.current(activity).getView().findViewById(R.id.grd_stage);
        grid.performItemClick(null, 0, 0);
        AbsListView files = (AbsListView) AppTestHelper.current(activity).getView().findViewById(R.id.lst_file);
        files.performItemClick(null, 0, 0);
        // The story's reasoning button opens the start dialog, whose start button opens the
        // reasoning screen.
        AppTestHelper.click(activity, R.id.btn_reasoning);
        ShadowDialog.getLatestDialog().findViewById(R.id.btn_reasoning_start).performClick();

        // Characters 0 to 3 of file 1's sentence are not its answer, so the wrong panel shows and
        // IS_CLEAR stays 0.
        View result = AppTestHelper.answer(activity, 0, 3).getView();
        assertEquals(View.GONE, result.findViewById(R.id.inc_result_clear).getVisibility());
        assertEquals(View.VISIBLE, result.findViewById(R.id.inc_result_wrong).getVisibility());
        assertEquals(0, AppTestHelper.queryInt("SELECT IS_CLEAR FROM T_FILE WHERE FILE_ID = 1"));

        result.findViewById(R.id.btn_wrong_hint).performClick();
        HintDialog hint = (HintDialog) ShadowDialog.getLatestDialog();
        assertTrue(hint.isShowing());
        hint.findViewById(R.id.btn_close).performClick();

        // Retry opens the reasoning screen again, and a second wrong answer leads on to the stage
        // button.
        AppTestHelper.click(activity, R.id.btn_wrong_retry);
        assertTrue(AppTestHelper.current(activity) instanceof ReasoningFragment);
        AppTestHelper.answer(activity, 0, 3);
        AppTestHelper.click(activity, R.id.btn_wrong_stage);
        // The stage button opens the file list of stage 1, the stage of file 1.
        StageListFragment list = (StageListFragment) AppTestHelper.current(activity);
        assertEquals(1, stageOf(list).stageId.intValue());
    }
}
