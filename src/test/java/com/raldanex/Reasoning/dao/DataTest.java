/*
 * Loads every file and stage from a freshly started app and checks them against what the screens
 * rely on. Each answer must appear in the sentence as it is displayed and pass
 * CommonUtils.isAnswer, nothing may start cleared or hinted, and the ids must chain stages and
 * files in order.
 */
package com.raldanex.Reasoning.dao;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.raldanex.Reasoning.App;
import com.raldanex.Reasoning.AppTestHelper;
import com.raldanex.Reasoning.dto.TFileDto;
import com.raldanex.Reasoning.dto.TStageDto;
import com.raldanex.Reasoning.util.CommonUtils;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.List;

/** The game's data in insert.sql, as a fresh start loads it. */
@RunWith(RobolectricTestRunner.class)
public class DataTest {

    @Test
    public void everyCaseHoldsItsAnswerAndTheStagesAndFilesChainInOrder() {
        AppTestHelper.startMain();
        List<TFileDto> files = new TFileDao(App.activity).selectList(null, null);
        assertEquals(101, files.size());
        for (TFileDto file : files) {
            // answerStart searches after literal backslash-n pairs become newlines, so start is a
            // position in the displayed text.
            int start = AppTestHelper.answerStart(file);
            String where = "file " + file.fileId;
            assertTrue(where, start >= 0);
            assertTrue(where, CommonUtils.isAnswer(file, file.answer1, start, start + file.answer1.length()));
            assertTrue(where, !file.title.isEmpty() && !file.question.isEmpty() && !file.commentary.isEmpty() && !file.hint.isEmpty());
            assertEquals(where, 0, (int) file.isClear);
            assertEquals(where, 0, (int) file.isHint);
            int id = file.fileId;
            if (id == 0) {
                // File 0 stands apart: its answer is the 4 characters from index 74, it starts
                // unlocked and it unlocks no file.
                assertEquals(74, start);
                assertEquals(4, file.answer1.length());
                assertEquals(1, (int) file.isUnlock);
                assertEquals(0, (int) file.unlockFileId);
            } else {
                // Ten files per stage: file 10 gives stage 9/10+1 = 1 and fileNo 9%10+1 = 10,
                // while file 11 gives stage 2 and fileNo 1.
                assertEquals(where, (id - 1) / 10 + 1, (int) file.stageId);
                assertEquals(where, (id - 1) % 10 + 1, (int) file.fileNo);
                assertEquals(where, id == 1 ? 1 : 0, (int) file.isUnlock);
                // Only file 1 starts unlocked, and each file unlocks the next except file 100,
                // which unlocks 0.
                assertEquals(where, id == 100 ? 0 : id + 1, (int) file.unlockFileId);
            }
        }
        List<TStageDto> stages = new TStageDao(App.activity).selectList(null, null);
        assertEquals(10, stages.size());
        for (int n = 1; n <= 10; n++) {
            assertEquals(n, (int) stages.get(n - 1).stageId);
            // Stage n is unlocked by file (n-1)*10: stage 1 by file 0 and stage 2 by file 10.
            assertEquals((n - 1) * 10, (int) stages.get(n - 1).unlockFileId);
            assertTrue(!stages.get(n - 1).title.isEmpty());
        }
    }
}
