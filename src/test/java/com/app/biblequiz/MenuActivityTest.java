/*
 * Clicks the menu's level-1 button and checks the whole path: the button's label, the GameActivity
 * Intent, the static level, and that the game then shows a level-1 question.
 */
package com.app.biblequiz;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.widget.Button;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class MenuActivityTest {

    @Test
    public void buttonStartsTheLevelOneGame() {
        // Reset to 0 first, so the later check for 1 proves the click set it and not some earlier
        // value.
        GameActivity.level = 0;
        MenuActivity menu = Robolectric.setupActivity(MenuActivity.class);
        Button game1 = menu.findViewById(R.id.game1);
        assertEquals(menu.getString(R.string.Game1), game1.getText().toString());
        game1.performClick();

        Intent intent = shadowOf(menu).getNextStartedActivity();
        assertEquals(GameActivity.class.getName(), intent.getComponent().getClassName());
        assertEquals(1, GameActivity.level);
        GameActivity game = Robolectric.buildActivity(GameActivity.class, intent).setup().get();
        assertEquals("1", GameActivityTest.rowOf(GameActivityTest.text(game, R.id.question))[5]);
    }
}
