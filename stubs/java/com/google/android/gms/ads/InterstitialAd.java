/*
 * Stand-in for Google Mobile Ads (an ad service, not rebuilt here): a load makes the ad ready; a
 * ready ad, shown, opens and is closed at once, and is used up. Loads and shows go to the log.
 */
package com.google.android.gms.ads;

import android.content.Context;
import android.util.Log;

public class InterstitialAd {

    private String adUnitId;
    private AdListener adListener = new AdListener() {
    };
    private boolean loaded;

    public InterstitialAd(Context context) {
    }

    public void setAdUnitId(String adUnitId) {
        this.adUnitId = adUnitId;
    }

    public void setAdListener(AdListener adListener) {
        this.adListener = adListener;
    }

    public void loadAd(AdRequest request) {
        // Ready at once, unlike Google Mobile Ads, which loads over the network and can fail.
        loaded = true;
        Log.i("Ads", "Interstitial loaded: " + adUnitId);
    }

    public boolean isLoaded() {
        return loaded;
    }

    public void show() {
        if (loaded) {
            loaded = false;
            Log.i("Ads", "Interstitial shown: " + adUnitId);
            adListener.onAdOpened();
            adListener.onAdClosed();
        }
    }
}
