/*
 * Stand-in for the ad SDK's request builder (obfuscated name): b(String) names a test device and
 * returns the builder, a() builds the request. There is no ad server to send it to.
 */
package com.google.android.gms.ads;

public class f {

    public f b(String device) {
        return this;
    }

    public f a() {
        return this;
    }
}
