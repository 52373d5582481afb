/*
 * Runs the app as a JUnit test under Robolectric and drives it from standard input. For each line
 * it acts on the command, idles the main looper and lets any activity the current one started
 * replace it. Then it prints the screen again. All commands act on current, and toastsSeen keeps a
 * toast from being printed twice. The session ends when the input ends, or when an action finishes
 * the activity without starting another.
 */
package com.app.biblequiz;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import java.io.BufferedReader;
import java.io.InputStreamReader;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.junit.runner.JUnitCore;
import org.junit.runner.Result;
import org.junit.runner.RunWith;
import org.junit.runner.notification.Failure;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.fakes.RoboMenu;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/**
 * Starts the app from SplashScreen under Robolectric, the host standing in for a phone, and lets
 * it be used by typing: a button's text clicks it, an options-menu item's title selects it,
 * "back" presses back and "wait" lets 3 s pass. Run with `mvn -q test-compile exec:java`.
 */
@RunWith(RobolectricTestRunner.class)
public class ConsoleLauncher {

    private Activity current;
    private int toastsSeen = 0;

    public static void main(String[] args) {
        // Going through JUnitCore lets the Robolectric runner build the Android environment that
        // run depends on.
        Result result = JUnitCore.runClasses(ConsoleLauncher.class);
        for (Failure failure : result.getFailures()) {
            System.out.println(failure.getTrace());
        }
        // Robolectric's looper thread would keep the JVM alive.
        System.exit(result.wasSuccessful() ? 0 : 1);
    }

    @Test
    public void run() throws Exception {
        // setup takes the activity through create, start and resume, so its views and any dialog
        // exist before the first print.
        current = Robolectric.buildActivity(SplashScreen.class).setup().get();
        show();
        BufferedReader in = new BufferedReader(new InputStreamReader(System.in));
        String line;
        while ((line = in.readLine()) != null) {
            // An unmatched line neither idles nor reprints; act has already listed the choices.
            if (!act(line.trim())) {
                continue;
            }
            // Idling first lets posted work, such as dialog button handlers, run before the checks
            // below.
            shadowOf(Looper.getMainLooper()).idle();
            // getNextStartedActivity removes the Intent it returns, so each start is handled once;
            // the previous activity is only dropped from this loop.
            Intent next = shadowOf(current).getNextStartedActivity();
            if (next != null) {
                Class<? extends Activity> type =
                        Class.forName(next.getComponent().getClassName()).asSubclass(Activity.class);
                current = Robolectric.buildActivity(type, next).setup().get();
            } else if (current.isFinishing()) {
                System.out.println(current.getClass().getSimpleName() + " finished; the app has ended.");
                return;
            }
            show();
        }
    }

    /** Carries out one typed line; false when nothing matched it. */
    private boolean act(String line) {
        if (line.equals("back")) {
            current.onBackPressed();
            return true;
        }
        if (line.equals("wait")) {
            // Advances the looper clock by three seconds, running the delayed messages that fall
            // due in that time.
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3));
            return true;
        }
        // While a dialog shows, only its buttons are searched. Buttons are tried before menu
        // titles, so a menu item sharing a button's text is never reached.
        List<Button> buttons = buttons();
        for (Button button : buttons) {
            if (button.getText().toString().equals(line)) {
                button.performClick();
                return true;
            }
        }
        RoboMenu menu = optionsMenu();
        for (int i = 0; i < menu.size(); i++) {
            if (menu.getItem(i).getTitle().toString().equals(line)) {
                current.onOptionsItemSelected(menu.getItem(i));
                return true;
            }
        }
        StringBuilder choices = new StringBuilder();
        for (Button button : buttons) {
            choices.append(button.getText()).append(", ");
        }
        for (int i = 0; i < menu.size(); i++) {
            choices.append(menu.getItem(i).getTitle()).append(", ");
        }
        System.out.println("Type one of: " + choices + "back, wait");
        return false;
    }

    private RoboMenu optionsMenu() {
        // Built fresh on every call from onCreateOptionsMenu, so the titles follow the activity's
        // present state.
        RoboMenu menu = new RoboMenu(current);
        current.onCreateOptionsMenu(menu);
        return menu;
    }

    /** The dialog on screen, or null. */
    private static Dialog showingDialog() {
        // The latest dialog stays reported after it is dismissed, hence the isShowing check.
        Dialog dialog = ShadowDialog.getLatestDialog();
        return dialog != null && dialog.isShowing() ? dialog : null;
    }

    /** The showing dialog's buttons, or else the activity's. */
    private List<Button> buttons() {
        List<View> views = new ArrayList<>();
        Dialog dialog = showingDialog();
        collect(dialog != null ? dialog.getWindow().getDecorView()
                : current.findViewById(android.R.id.content), views);
        List<Button> buttons = new ArrayList<>();
        for (View view : views) {
            if (view instanceof Button) {
                buttons.add((Button) view);
            }
        }
        return buttons;
    }

    private static void collect(View view, List<View> views) {
        // A view that is not VISIBLE hides its whole subtree, so hidden buttons can be neither
        // printed nor clicked.
        if (view.getVisibility() != View.VISIBLE) {
            return;
        }
        // Button extends TextView, so buttons pass this test too, but only when their text is not
        // empty.
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            views.add(view);
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                collect(((ViewGroup) view).getChildAt(i), views);
            }
        }
    }

    private static void print(String heading, View root) {
        List<View> views = new ArrayList<>();
        collect(root, views);
        System.out.println(heading);
        for (View view : views) {
            String text = ((TextView) view).getText().toString();
            // Brackets mark what can be typed as a command.
            System.out.println(view instanceof Button ? "  [" + text + "]" : "  " + text);
        }
    }

    private void show() {
        print("== " + current.getTitle() + " (" + current.getClass().getSimpleName() + ")",
                current.findViewById(android.R.id.content));
        RoboMenu menu = optionsMenu();
        for (int i = 0; i < menu.size(); i++) {
            System.out.println("  menu: " + menu.getItem(i).getTitle());
        }
        Dialog dialog = showingDialog();
        if (dialog != null) {
            print("-- dialog", dialog.getWindow().getDecorView());
        }
        // Comparing counts prints a new toast only once; if several appeared in one step, only the
        // latest is shown.
        if (ShadowToast.shownToastCount() > toastsSeen) {
            toastsSeen = ShadowToast.shownToastCount();
            System.out.println("-- toast: " + ShadowToast.getTextOfLatestToast());
        }
    }
}
