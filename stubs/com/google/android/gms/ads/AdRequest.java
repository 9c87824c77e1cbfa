/*
 * Stand-in for the ad SDK's request and its builder. There is no ad server to send it to: the
 * builder takes the test devices it is given and builds an empty request.
 */
package com.google.android.gms.ads;

public class AdRequest {
    /** Names the emulator as a test device. */
    public static final String DEVICE_ID_EMULATOR = "emulator";

    public static class Builder {

        public Builder addTestDevice(String device) {
            return this;
        }

        public AdRequest build() {
            return new AdRequest();
        }
    }
}
