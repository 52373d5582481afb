// Stand-in for the Google Mobile Ads SDK, which no reachable registry serves: only what this app calls.
package com.google.android.gms.ads;

/** A request for an ad; it carries nothing here. */
public class AdRequest {

    private AdRequest() {
    }

    public static class Builder {

        public AdRequest build() {
            return new AdRequest();
        }
    }
}
