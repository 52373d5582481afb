/*
 * Checks the EULA dialog that MenuActivity shows on its first start: its title and message, and
 * that OK stores acceptance under a per-version key so later starts show no dialog. It also checks
 * that Cancel finishes the menu and stores nothing. Each test begins with empty preferences, so
 * the dialog always appears.
 */
package com.app.biblequiz;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.SharedPreferences;
import android.os.Looper;
import android.preference.PreferenceManager;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;

@RunWith(RobolectricTestRunner.class)
public class EulaTest {

    @Test
    public void okStoresAcceptanceForThisVersionCode() {
        MenuActivity menu = Robolectric.setupActivity(MenuActivity.class);
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        assertTrue(dialog.isShowing());
        assertEquals("Bible Quiz v1.0", shadowOf(dialog).getTitle().toString());
        assertEquals(menu.getString(R.string.updates) + "\n\n" + menu.getString(R.string.eula),
                shadowOf(dialog).getMessage().toString());

        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        // Button handling and dismissal run through the main looper, so it is idled before the
        // checks.
        shadowOf(Looper.getMainLooper()).idle();
        assertFalse(dialog.isShowing());
        assertTrue(PreferenceManager.getDefaultSharedPreferences(menu).getBoolean("eula_1", false));

        Robolectric.setupActivity(MenuActivity.class);
        // Still the same latest dialog means the second start created none.
        assertSame(dialog, ShadowAlertDialog.getLatestAlertDialog());
    }

    @Test
    public void cancelFinishesTheMenuAndStoresNothing() {
        MenuActivity menu = Robolectric.setupActivity(MenuActivity.class);
        ShadowAlertDialog.getLatestAlertDialog().getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(menu.isFinishing());
        SharedPreferences prefs = PreferenceManager.getDefaultSharedPreferences(menu);
        // contains rather than getBoolean, so even a stored false value would fail the test.
        assertFalse(prefs.contains("eula_1"));
    }
}
