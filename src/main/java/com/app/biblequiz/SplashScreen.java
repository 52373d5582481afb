/*
 * Shows a splash layout for three seconds and then opens MenuActivity. onCreate reads the same
 * eula_ plus versionCode preference flag that the EULA dialog writes, initializes the Mobile Ads
 * SDK and starts loading an interstitial. When the delay ends, a user who has accepted for this
 * version code goes through showAdThenMenu, while a user who has not goes straight to the menu
 * with no ad. Closing a shown ad opens the menu and finishes the splash, and the back button is
 * ignored while the timer runs.
 */
package com.app.biblequiz;

import android.app.Activity;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.content.res.Configuration;
import android.os.Bundle;
import android.os.Handler;
import android.preference.PreferenceManager;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.InterstitialAd;
import com.google.android.gms.ads.MobileAds;

public class SplashScreen extends Activity {

    // Splash screen timer
    private final int SPLASH_DISPLAY_LENGTH = 3;
    /**
     * Shared by onCreate, the close listener, loadInterstitial and showAdThenMenu.
     */
    public InterstitialAd interstitialAd;
    /**
     * appId is passed to MobileAds.initialize, and adUnitId is set on the interstitial.
     */
    public String appId = "ca-app-pub-0000000000000000~0000000000";
    public String adUnitId = "ca-app-pub-0000000000000000/0000000000";
    // Eula variables
    private String eulaPrefix = "eula_";
    /** Called when the activity is first created. */

    public void onCreate(Bundle icicle) {

        super.onCreate(icicle);
        setContentView(R.layout.splash_screen);

        // View variables - get packageinfo
        PackageInfo versionInfo = getPackageInfo();
        // Get eula accept key
        final String eulaKey = eulaPrefix + versionInfo.versionCode;
        // Check to see if you have used the app before and already accepted eula
        final SharedPreferences prefs = PreferenceManager.getDefaultSharedPreferences(this);
        // The flag is read once at creation and kept final so the delayed Runnable can use it;
        // accepting later during the splash does not change the branch taken.
        final boolean eulaShown = prefs.getBoolean(eulaKey, false);

        // Initialize mobile advertising
        MobileAds.initialize(getApplicationContext(), appId);

        // Initialize the interstitial
        interstitialAd = new InterstitialAd(this);

        interstitialAd.setAdUnitId(adUnitId);
        // When the ad closes, a new ad is requested, the menu is started and the splash finishes.
        interstitialAd.setAdListener(new AdListener() {
            @Override
            public void onAdClosed() {
                // Continue to the next activity
                loadInterstitial();
                Intent i = new Intent(SplashScreen.this, MenuActivity.class);
                startActivity(i);
                finish();
            }

        });

        // Load errors are swallowed so the splash timer still runs.
        try {
            loadInterstitial();
        }catch (Exception e){

        }


        // The delay is SPLASH_DISPLAY_LENGTH * 1000, so 3 * 1000 = 3000 ms.
        new Handler().postDelayed(new Runnable(){
            @Override
            public void run() {
                /* Create an Intent that will start the Menu-Activity. */
                if(eulaShown){
                    // Only users who have already accepted may see the ad before the menu.
                    showAdThenMenu();
                }else{
                    Intent mainIntent = new Intent(SplashScreen.this, MenuActivity.class);
                    SplashScreen.this.startActivity(mainIntent);
                    SplashScreen.this.finish();
                }
            }
        }, SPLASH_DISPLAY_LENGTH * 1000);
    }

    /**
     * Android calls this instead of recreating the activity only for changes the activity declares
     * it handles; re-inflating picks up resources for the new configuration.
     */
    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        setContentView(R.layout.splash_screen);
    }

    /**
     * An empty body ignores the back press, so the user cannot leave before the timer fires.
     */
    @Override
    public void onBackPressed() {
        // Deactivate back button
    }

    /**
     * On NameNotFoundException the stack trace is printed and null is returned.
     */
    private PackageInfo getPackageInfo() {
        PackageInfo pi = null;
        try {
            pi = getPackageManager().getPackageInfo(getPackageName(),
                    PackageManager.GET_ACTIVITIES);
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }
        return pi;
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    @Override
    public void onPause() {
        super.onPause();
    }

    // Request an interstitial
    public void loadInterstitial() {

        // No new request is made while an ad is already loaded.
        if (!interstitialAd.isLoaded()) {

            AdRequest request = new AdRequest.Builder()

                    .build();

            interstitialAd.loadAd(request);

        }
    }

    // Show the ad or go to menu activity
    private void showAdThenMenu(){

        // If the ad has not loaded within the three seconds, the menu opens at once without an ad.
        if(interstitialAd.isLoaded()){
            interstitialAd.show();

        }else{
            Intent i = new Intent(SplashScreen.this, MenuActivity.class);
            startActivity(i);
            finish();

        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }

}
