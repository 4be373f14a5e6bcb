/*
 * Calls CommonUtils.isAnswer directly, without Android, on the TFileDto that file() builds. Each
 * call passes a selection's text and its offsets into the sentence, counted once the backslash-n
 * is a break. The cases pin three rules: answer1 may carry up to two extra characters, answer2
 * counts only near answer1's place, and empty, null or missing data give false.
 */
package com.raldanex.Reasoning.util;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.raldanex.Reasoning.dto.TFileDto;

import org.junit.Test;

/** The answer check that the tutorial and the result screen rest on. */
public class CommonUtilsTest {

    // Once the stored backslash-n is a break, answer1 "赤い財布" stands at 7 to 11.
    private static TFileDto file() {
        TFileDto file = new TFileDto();
        file.sentence = "店員は言った\\n赤い財布は知らない";
        file.answer1 = "赤い財布";
        file.answer2 = "財布";
        // answer3 is empty. 店員は still being wrong shows that an empty answer does not match every
        // selection.
        file.answer3 = "";
        return file;
    }

    @Test
    public void selectionHoldingAnswerOneWithinTwoExtraCharactersIsRight() {
        assertTrue(CommonUtils.isAnswer(file(), "赤い財布", 7, 11));
        // 6 to 12 adds two characters, the break and は, and passes. 4 to 12 adds four and fails.
        assertTrue(CommonUtils.isAnswer(file(), "\n赤い財布は", 6, 12));
        assertFalse(CommonUtils.isAnswer(file(), "った\n赤い財布は", 4, 12));
    }

    @Test
    public void emptyOrUnrelatedSelectionIsWrong() {
        assertFalse(CommonUtils.isAnswer(file(), "", 0, 0));
        assertFalse(CommonUtils.isAnswer(file(), null, 0, 0));
        assertFalse(CommonUtils.isAnswer(file(), "店員は", 0, 3));
    }

    @Test
    public void otherAnswersCountOnlyNearAnswerOnesPlace() {
        assertTrue(CommonUtils.isAnswer(file(), "い財布", 8, 11));
        assertTrue(CommonUtils.isAnswer(file(), "財布は", 9, 12));
        TFileDto far = file();
        far.sentence = "財布はここ\\n店員は言った\\n赤い財布は知らない";
        // The same 財布は at 0 to 3, far from answer1 at 13 to 17 in this sentence, is wrong.
        assertFalse(CommonUtils.isAnswer(far, "財布は", 0, 3));
    }

    @Test
    public void missingDataIsWrongNotAnError() {
        TFileDto file = file();
        // A null answer1 gives false instead of throwing.
        file.answer1 = null;
        assertFalse(CommonUtils.isAnswer(file, "赤い財布", 7, 11));
    }
}
