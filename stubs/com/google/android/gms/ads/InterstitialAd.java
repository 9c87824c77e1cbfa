/*
 * Stand-in for the ad SDK's interstitial: there is no ad server, so it is never loaded and
 * show() does nothing.
 */
package com.google.android.gms.ads;

import android.content.Context;

public class InterstitialAd {

    public InterstitialAd(Context context) {
    }

    public boolean isLoaded() {
        return false;
    }

    public void show() {
    }
}
