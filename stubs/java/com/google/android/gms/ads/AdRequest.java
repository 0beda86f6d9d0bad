/*
 * Stand-in for Google Mobile Ads (an ad service, not rebuilt here): a request. The stand-in serves
 * no real ads, so the test devices named on it change nothing.
 */
package com.google.android.gms.ads;

public class AdRequest {

    public static final String DEVICE_ID_EMULATOR = "emulator";

    private AdRequest() {
    }

    public static class Builder {

        /**
         * Ignores the id, while the real builder registers test devices.
         */
        public Builder addTestDevice(String deviceId) {
            return this;
        }

        public AdRequest build() {
            return new AdRequest();
        }
    }
}
