// Stand-in for the Google Mobile Ads SDK, which no reachable registry serves: only what this app calls.
package com.google.android.gms.ads;

/** Told of the ad's events; this app overrides only onAdClosed. */
public abstract class AdListener {

    public void onAdClosed() {
    }
}
