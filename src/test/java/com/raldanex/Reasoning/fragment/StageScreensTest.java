/*
 * Drives the stage select grid and a stage's file list through MainActivity under Robolectric.
 * Each test seeds T_FILE with an SQL update, then taps Start, then checks row views taken straight
 * from the adapters and which fragment is current after item taps. Cleared, open and locked cells
 * are told apart only by the visibility of their clear, arrow and lock views.
 */
package com.raldanex.Reasoning.fragment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.view.View;
import android.widget.AbsListView;
import android.widget.TextView;

import com.raldanex.Reasoning.App;
import com.raldanex.Reasoning.AppTestHelper;
import com.raldanex.Reasoning.R;
import com.raldanex.Reasoning.activity.MainActivity;
import com.raldanex.Reasoning.dto.TFileDto;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** The stage select grid and a stage's list, with their cleared, open and locked cells. */
@RunWith(RobolectricTestRunner.class)
public class StageScreensTest {

    /**
     * Set by openStageSelect at the start of each test and read by every later step, so
     * openStageSelect must run first.
     */
    private MainActivity activity;

    /**
     * The progress update runs before Start is tapped, so stage select is built from the seeded
     * rows. isTutorial = 1 makes Start skip the tutorial story, as TopFragmentTest shows.
     */
    private View openStageSelect(String progress) {
        activity = AppTestHelper.startMain();
        AppTestHelper.exec(progress);
        App.tCommonDto.isTutorial = 1;
        AppTestHelper.click(activity, R.id.btn_start);
        return AppTestHelper.current(activity).getView();
    }

    private static int shown(View cell, int id) {
        return cell.findViewById(id).getVisibility();
    }

    /**
     * Asks the adapter for a new row with no view to recycle, so a cell's state can be checked
     * without laying the grid out.
     */
    private static View cell(AbsListView list, int position) {
        return list.getAdapter().getView(position, null, list);
    }

    /**
     * Fires the list's item listener directly, with a null view and the position as id. idle then
     * lets any fragment change it posts run before the caller checks the current fragment.
     */
    private void tap(AbsListView list, int position) {
        list.performItemClick(null, position, position);
        AppTestHelper.idle();
    }

    @Test
    public void stageSelectShowsCountAndCellStatesOpensOnlyOpenStagesAndGoesHome() {
        // Files 0 and 10 are cleared, yet the count reads 1 of 100. Clearing file 10, the last of
        // cell 0's files 1 to 10, is enough for cell 0 to show as cleared and for cell 1 to open.
        View view = openStageSelect("UPDATE T_FILE SET IS_CLEAR = 1 WHERE FILE_ID IN (0, 10)");
        assertEquals("1問 / 100問", ((TextView) view.findViewById(R.id.txt_question_cnt)).getText().toString());
        AbsListView grid = (AbsListView) view.findViewById(R.id.grd_stage);
        assertEquals(10, grid.getAdapter().getCount());
        View cleared = cell(grid, 0);
        assertEquals(View.VISIBLE, shown(cleared, R.id.img_clear));
        assertEquals(View.GONE, shown(cleared, R.id.ll_lock));
        View open = cell(grid, 1);
        assertEquals(View.GONE, shown(open, R.id.img_clear));
        assertEquals(View.GONE, shown(open, R.id.ll_lock));
        View locked = cell(grid, 2);
        assertEquals(View.VISIBLE, shown(locked, R.id.ll_lock));
        assertEquals(View.VISIBLE, shown(locked, R.id.img_lock));
        // Cell 2 waits on "Stage 02", which is cell 1, so stage labels count from 1.
        assertEquals("Stage 02 CLEARで開放", ((TextView) locked.findViewById(R.id.txt_unlock)).getText().toString());

        // Tapping a locked cell leaves stage select current. Tapping the open cell 1 opens its
        // list, which starts at file 11.
        tap(grid, 2);
        assertTrue(AppTestHelper.current(activity) instanceof StageSelectFragment);
        tap(grid, 1);
        StageListFragment list = (StageListFragment) AppTestHelper.current(activity);
        AbsListView files = (AbsListView) list.getView().findViewById(R.id.lst_file);
        assertEquals(11, ((TFileDto) files.getAdapter().getItem(0)).fileId.intValue());

        // One back returns to stage select, whose home button leads to the top screen.
        activity.backFragment();
        AppTestHelper.click(activity, R.id.btn_home);
        assertTrue(AppTestHelper.current(activity) instanceof TopFragment);
    }

    @Test
    public void stageListShowsRowStatesOpensOnlyUnlockedFilesAndGoesBack() {
        // File 2 is marked cleared and unlocked. In the list, file 1 is open, file 2 is cleared
        // and file 3 stays locked.
        View select = openStageSelect("UPDATE T_FILE SET IS_CLEAR = 1, IS_UNLOCK = 1 WHERE FILE_ID = 2");
        tap((AbsListView) select.findViewById(R.id.grd_stage), 0);
        AbsListView files = (AbsListView) AppTestHelper.current(activity).getView().findViewById(R.id.lst_file);
        assertEquals(10, files.getAdapter().getCount());
        View first = cell(files, 0);
        // Row numbers are zero-padded to two digits.
        assertEquals("01", ((TextView) first.findViewById(R.id.txt_no)).getText().toString());
        assertEquals("消えた財布", ((TextView) first.findViewById(R.id.txt_name)).getText().toString());
        assertEquals(View.VISIBLE, shown(first, R.id.img_arrow));
        assertEquals(View.GONE, shown(first, R.id.img_lock));
        View cleared = cell(files, 1);
        assertEquals(View.VISIBLE, shown(cleared, R.id.img_clear));
        assertEquals(View.GONE, shown(cleared, R.id.img_arrow));
        View locked = cell(files, 2);
        assertEquals(View.VISIBLE, shown(locked, R.id.img_lock));
        assertEquals(View.GONE, shown(locked, R.id.img_arrow));

        // A tap on the locked row does nothing. A tap on file 1 opens its story, which gets the
        // row's TFileDto under ARG_FILE.
        tap(files, 2);
        assertTrue(AppTestHelper.current(activity) instanceof StageListFragment);
        tap(files, 0);
        StoryFragment story = (StoryFragment) AppTestHelper.current(activity);
        assertEquals(1, ((TFileDto) story.getArguments().getSerializable("ARG_FILE")).fileId.intValue());

        // Back returns to the list, and its back button returns to stage select.
        activity.backFragment();
        AppTestHelper.click(activity, R.id.btn_back);
        assertTrue(AppTestHelper.current(activity) instanceof StageSelectFragment);
    }
}
