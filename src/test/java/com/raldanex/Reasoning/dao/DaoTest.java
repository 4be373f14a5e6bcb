/*
 * Each test starts the app so the database is freshly built from its insert data. It then calls
 * the DAOs directly with DTOs whose set fields act as filters or as the columns to write, and
 * checks the rows returned or left behind.
 */
package com.raldanex.Reasoning.dao;

import static org.junit.Assert.assertEquals;

import com.raldanex.Reasoning.App;
import com.raldanex.Reasoning.AppTestHelper;
import com.raldanex.Reasoning.dto.TCommonDto;
import com.raldanex.Reasoning.dto.TFileDto;
import com.raldanex.Reasoning.dto.TStageDto;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.List;

/** The DAOs' filters and updates, and the stage's unlock and clear join. */
@RunWith(RobolectricTestRunner.class)
public class DaoTest {

    private TFileDao files;

    @Before
    public void start() {
        AppTestHelper.startMain();
        files = new TFileDao(App.activity);
    }

    @Test
    public void fileListFiltersByStageAndFileInFileNoOrder() {
        TFileDto stage = new TFileDto();
        stage.stageId = 3;
        List<TFileDto> list = files.selectList(null, stage);
        // Stage 3 holds files 21 to 30, and they come back in fileNo order.
        assertEquals(10, list.size());
        for (int i = 0; i < 10; i++) {
            assertEquals(21 + i, (int) list.get(i).fileId);
        }
        // The filters combine: file 25 is in stage 3, so one row is returned; file 35 is in stage
        // 4, so none are.
        stage.fileId = 25;
        assertEquals(1, files.selectList(null, stage).size());
        stage.fileId = 35;
        assertEquals(0, files.selectList(null, stage).size());
    }

    @Test
    public void updatesChangeOnlyTheFieldsThatAreSet() {
        TFileDto clear = new TFileDto();
        clear.fileId = 4;
        clear.isClear = 1;
        // Only fileId and isClear are set, so the update keys on file 4 and writes IS_CLEAR alone,
        // leaving the null fields and file 5 as they were.
        files.update(null, clear);
        TFileDto after = AppTestHelper.file(4);
        assertEquals(1, (int) after.isClear);
        assertEquals(0, (int) after.isHint);
        assertEquals(0, (int) after.isUnlock);
        assertEquals(0, (int) AppTestHelper.file(5).isClear);

        TCommonDao common = new TCommonDao(App.activity);
        TCommonDto sound = new TCommonDto();
        sound.isSound = 0;
        // Only isSound is set, so HINT_LIFE keeps its starting 3 and IS_TUTORIAL its 0.
        common.update(null, sound);
        TCommonDto saved = common.select(null);
        assertEquals(0, (int) saved.isSound);
        assertEquals(3, (int) saved.hintLife);
        assertEquals(0, (int) saved.isTutorial);
    }

    @Test
    public void clearCountLeavesOutTheTutorial() {
        AppTestHelper.exec("UPDATE T_FILE SET IS_CLEAR = 1 WHERE FILE_ID IN (0, 1, 2, 57)");
        // Four files are marked cleared but the count is 3, because file 0 is not counted.
        assertEquals(3, files.selectClearCount(null));
    }

    @Test
    public void stageOpensWithItsUnlockFileAndClearsWithItsTenthFile() {
        AppTestHelper.exec("UPDATE T_FILE SET IS_CLEAR = 1 WHERE FILE_ID IN (10, 20, 39)");
        TStageDao stages = new TStageDao(App.activity);
        List<TStageDto> all = stages.selectList(null, null);
        // Stage n opens once file (n-1)*10 is cleared, and is cleared by its own tenth file.
        assertEquals(1, (int) all.get(1).isUnlock);
        // Stage 3 opens because file 20 is cleared; stage 4 stays shut because file 30 is not.
        assertEquals(1, (int) all.get(2).isUnlock);
        assertEquals(0, (int) all.get(3).isUnlock);
        assertEquals(1, (int) all.get(0).isClear);
        assertEquals(1, (int) all.get(1).isClear);
        // Stage 3's tenth file is 30; file 39 is cleared, but it is stage 4's ninth file, so
        // neither stage is cleared.
        assertEquals(0, (int) all.get(2).isClear);
        assertEquals(0, (int) all.get(3).isClear);
        TStageDto key = new TStageDto();
        key.stageId = 2;
        // A stageId key narrows the same join to one row, with the same clear flag as in the full
        // list.
        List<TStageDto> one = stages.selectList(null, key);
        assertEquals(1, one.size());
        assertEquals(1, (int) one.get(0).isClear);
    }
}
