/*
 * Checks getQuestionsForLevel against the shared bank. Level 1 gives the first 140 rows themselves
 * and other levels give none. Changing a levelSizes entry cuts the set short or pads it by cycling
 * through the rows.
 */
package com.app.biblequiz;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;

import org.junit.Test;

public class QuizQuestionsTest {

    @Test
    public void levelOneGivesItsRowsInBankOrderAndOtherLevelsNone() {
        String[][] set = new QuizQuestions().getQuestionsForLevel(1);
        assertEquals(140, set.length);
        for (int i = 0; i < set.length; i++) {
            // assertSame shows these are the bank's own row arrays, not copies.
            assertSame(QuizQuestions.questions[i], set[i]);
            assertEquals("1", set[i][5]);
        }
        for (int level : new int[] {0, 2, 3, 4}) {
            assertEquals(0, new QuizQuestions().getQuestionsForLevel(level).length);
        }
    }

    @Test
    public void extraRowsAreCutOffAndAShortfallRepeatsTheRowsInACycle() {
        QuizQuestions bank = new QuizQuestions();
        // Setting levelSizes[1][1] changes how many rows level 1 returns, as the lengths below
        // show.
        bank.levelSizes[1][1] = 3;
        String[][] cut = bank.getQuestionsForLevel(1);
        assertEquals(3, cut.length);
        for (int i = 0; i < 3; i++) {
            assertSame(QuizQuestions.questions[i], cut[i]);
        }

        bank.levelSizes[1][1] = 285;
        String[][] padded = bank.getQuestionsForLevel(1);
        assertEquals(285, padded.length);
        for (int i = 140; i < 285; i++) {
            // Padding starts again at the bank's first row: row 140 is row 0, and row 284 is row
            // 284 % 140 = 4.
            assertSame(QuizQuestions.questions[i % 140], padded[i]);
        }
    }
}
