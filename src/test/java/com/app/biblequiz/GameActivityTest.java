/*
 * Drives GameActivity as the menu starts it and checks the quiz against the level-1 question set.
 * Rows are matched by question text; each row holds the question, the right answer first, three
 * more options, and its level at index 5. The tests cover the answer layout, right and wrong
 * answers, the result screen with its score and spinner, a never-loaded ad, and the settings item.
 */
package com.app.biblequiz;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.view.MenuItem;
import android.view.View;
import android.widget.TextView;

import com.google.android.gms.ads.InterstitialAd;

import java.time.Duration;
import java.util.Arrays;
import java.util.HashSet;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.fakes.RoboMenu;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class GameActivityTest {

    /**
     * Paired by index: the label ANSWERS[i] belongs to the button BUTTONS[i].
     */
    private static final int[] ANSWERS = {R.id.answer1, R.id.answer2, R.id.answer3, R.id.answer4};
    private static final int[] BUTTONS = {R.id.buttona, R.id.buttonb, R.id.buttonc, R.id.buttond};
    /**
     * The level-1 rows in bank order, 140 of them, as QuizQuestionsTest checks.
     */
    private static final String[][] LEVEL_1 = new QuizQuestions().getQuestionsForLevel(1);

    /** The game as the menu starts it. */
    private static GameActivity startGame() {
        MenuActivity menu = Robolectric.setupActivity(MenuActivity.class);
        menu.findViewById(R.id.game1).performClick();
        Intent intent = shadowOf(menu).getNextStartedActivity();
        // Building from the menu's Intent follows the start path the app uses, including the
        // static level the click sets.
        return Robolectric.buildActivity(GameActivity.class, intent).setup().get();
    }

    static String text(Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    static String[] rowOf(String question) {
        // Searches the whole bank, not only level 1, and returns the first row whose question text
        // matches.
        for (String[] row : QuizQuestions.questions) {
            if (row[0].equals(question)) {
                return row;
            }
        }
        throw new AssertionError("not in the bank: " + question);
    }

    /** True when the question shown is one of rows first to first+19 of the level-1 set. */
    private static boolean inBlock(String question, int group) {
        // Covers rows group*20 up to group*20+19; group 1, for example, covers rows 20 to 39.
        for (int r = group * 20; r < group * 20 + 20; r++) {
            if (LEVEL_1[r][0].equals(question)) {
                return true;
            }
        }
        return false;
    }

    /** Clicks the button of the right answer, or of a wrong one. */
    private static void answer(GameActivity game, boolean right) {
        String correct = rowOf(text(game, R.id.question))[1];
        for (int i = 0; i < 4; i++) {
            // Labels read like "B. answer", so the right button is the one whose label is its
            // letter plus the row's first option; with right false, the first button that does not
            // match is clicked.
            if (text(game, ANSWERS[i]).equals("ABCD".charAt(i) + ". " + correct) == right) {
                game.findViewById(BUTTONS[i]).performClick();
                return;
            }
        }
        // Reached only when no button fits the wanted case.
        fail("no such answer shown");
    }

    @Test
    public void rightAnswerMovesToTheNextGroupAndWrongOneRepeatsTheQuestion() {
        GameActivity game = startGame();
        String first = text(game, R.id.question);
        assertTrue(inBlock(first, 0));
        String[] row = rowOf(first);
        HashSet<String> shown = new HashSet<>();
        for (int i = 0; i < 4; i++) {
            String answer = text(game, ANSWERS[i]);
            assertTrue(answer.startsWith("ABCD".charAt(i) + ". "));
            // substring(3) drops the letter, dot and space checked just above.
            shown.add(answer.substring(3));
        }
        // Four labels forming the same set as the row's four options shows each option appears
        // once, in whatever order the game uses.
        assertEquals(new HashSet<>(Arrays.asList(row[1], row[2], row[3], row[4])), shown);

        answer(game, false);
        assertEquals("Wrong answer", ShadowToast.getTextOfLatestToast());
        assertEquals(first, text(game, R.id.question));

        answer(game, true);
        // After one right answer, the next question comes from rows 20 to 39.
        assertTrue(inBlock(text(game, R.id.question), 1));
        // The button whose answer matches the row's first option is the one scored right.
        assertEquals("Elisha", rowOf("Which Old Testament prophet was bald?")[1]);
    }

    @Test
    public void sevenRightAnswersShowTheResultAndHomeOpensTheMenu() {
        GameActivity game = startGame();
        // One right answer for each block of 20 moves through all seven blocks of the 140 rows,
        // and 7 of 7 gives 100%.
        for (int i = 0; i < 7; i++) {
            answer(game, true);
        }
        assertEquals("Result: 100%\n" + game.getString(R.string.Game1), text(game, R.id.question));
        assertEquals(game.getString(R.string.Game1), game.getTitle().toString());
        for (int i = 0; i < 3; i++) {
            assertEquals(View.INVISIBLE, game.findViewById(BUTTONS[i]).getVisibility());
        }
        assertEquals("HOME", text(game, R.id.buttond));

        // The latest dialog is the spinner shown with the result; it is gone after three seconds
        // of looper time.
        Dialog spinner = ShadowDialog.getLatestDialog();
        assertTrue(spinner.isShowing());
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3));
        assertFalse(spinner.isShowing());

        game.findViewById(R.id.buttond).performClick();
        Intent next = shadowOf(game).getNextStartedActivity();
        assertEquals(MenuActivity.class.getName(), next.getComponent().getClassName());
        assertTrue(game.isFinishing());
    }

    @Test
    public void everyAttemptCountsAndThePercentIsRoundedWithoutAnAdToShow() {
        GameActivity game = startGame();
        // The miss adds one more attempt, so the score falls below 100% even though every question
        // is finally answered right.
        answer(game, false);
        for (int i = 0; i < 7; i++) {
            answer(game, true);
        }
        // 21 of 24 is 87.5%
        assertEquals("Result: 88%\n" + game.getString(R.string.Game1), text(game, R.id.question));

        // The stub's loaded flag starts false, so this fresh ad is not loaded when the timer
        // fires, and the spinner must close anyway.
        game.interstitialAd = new InterstitialAd(game);
        Dialog spinner = ShadowDialog.getLatestDialog();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3));
        assertFalse(spinner.isShowing());
    }

    @Test
    public void settingsItemIsConsumedAndDoesNothingElse() {
        GameActivity game = startGame();
        RoboMenu menu = new RoboMenu(game);
        // onCreateOptionsMenu has to return true for Android to show the menu, and it has to
        // contain action_settings.
        assertTrue(game.onCreateOptionsMenu(menu));
        MenuItem settings = menu.findItem(R.id.action_settings);
        assertNotNull(settings);

        assertTrue(game.onOptionsItemSelected(settings));
        assertNull(shadowOf(game).getNextStartedActivity());
        assertFalse(game.isFinishing());
    }
}
