/*
 * Checks SplashScreen's two paths to the menu. On a first run, with the EULA not yet accepted, a
 * three-second wait leads there, and back cannot cut it short. Once the EULA is accepted, the menu
 * opens when the interstitial ad closes. The stub ad closes as soon as it is shown.
 */
package com.app.biblequiz;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.preference.PreferenceManager;

import com.google.android.gms.ads.AdListener;

import java.time.Duration;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class SplashScreenTest {

    private static void acceptEula() {
        // commit writes at once, under the key that EulaTest's OK stores, so the value is there
        // before SplashScreen reads it.
        PreferenceManager.getDefaultSharedPreferences(RuntimeEnvironment.getApplication())
                .edit().putBoolean("eula_1", true).commit();
    }

    private static void waitSeconds(int seconds) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(seconds));
    }

    @Test
    public void firstRunOpensMenuAfterThreeSecondsAndIgnoresBack() {
        SplashScreen splash = Robolectric.setupActivity(SplashScreen.class);
        splash.onBackPressed();
        // Two seconds is short of the delay, so nothing has started yet, and the back press had no
        // visible effect.
        waitSeconds(2);
        assertFalse(splash.isFinishing());
        assertNull(shadowOf(splash).getNextStartedActivity());

        // The third second completes the delay.
        waitSeconds(1);
        Intent next = shadowOf(splash).getNextStartedActivity();
        assertEquals(MenuActivity.class.getName(), next.getComponent().getClassName());
        assertTrue(splash.isFinishing());
    }

    @Test
    public void acceptedEulaOpensMenuWhenTheInterstitialCloses() {
        acceptEula();
        SplashScreen splash = Robolectric.setupActivity(SplashScreen.class);
        waitSeconds(3);
        Intent next = shadowOf(splash).getNextStartedActivity();
        assertEquals(MenuActivity.class.getName(), next.getComponent().getClassName());
        assertTrue(splash.isFinishing());

        // With the app's listener swapped out, the ad is still shown, and nothing opens the menu.
        SplashScreen waiting = Robolectric.setupActivity(SplashScreen.class);
        final int[] closed = {0};
        // Setting a listener after setup replaces the app's own, so the ad's closing no longer
        // leads anywhere; the counter shows show still ran exactly once within three seconds.
        waiting.interstitialAd.setAdListener(new AdListener() {
            @Override
            public void onAdClosed() {
                closed[0]++;
            }
        });
        waitSeconds(3);
        assertEquals(1, closed[0]);
        assertNull(shadowOf(waiting).getNextStartedActivity());
    }
}
