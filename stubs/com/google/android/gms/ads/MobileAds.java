// Stand-in for the Google Mobile Ads SDK, which no reachable registry serves: only what this app calls.
package com.google.android.gms.ads;

import android.content.Context;

/** There is no ad service to start here, so initialize does nothing. */
public class MobileAds {

    public static void initialize(Context context, String appId) {
    }
}
