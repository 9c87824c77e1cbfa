/*
 * Stand-in for the ad SDK's interstitial in its obfuscated form: a() answers whether an ad is
 * loaded, b() shows it. There is no ad server, so nothing ever loads and nothing shows.
 */
package com.google.android.gms.ads;

import android.content.Context;

public class h {

    public h(Context context) {
    }

    public boolean a() {
        return false;
    }

    public void b() {
    }
}
