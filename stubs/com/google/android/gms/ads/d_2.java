/*
 * Stand-in for the ad SDK's constants class (obfuscated name): a names the emulator as a test
 * device.
 */
package com.google.android.gms.ads;

public class d_2 {
    public static final String a = "emulator";
}
