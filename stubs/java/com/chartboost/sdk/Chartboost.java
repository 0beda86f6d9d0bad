/*
 * Stand-in for the Chartboost SDK (an ad service, not rebuilt here): caches an interstitial for a
 * location on request, and showing one uses it up; each shown ad goes to the log.
 */
package com.chartboost.sdk;

import android.app.Activity;
import android.util.Log;

import java.util.HashSet;
import java.util.Set;

public class Chartboost {

    private static final Set<String> cached = new HashSet<>();

    public static void startWithAppId(Activity activity, String appId, String appSignature) {
        Log.i("Chartboost", "Started for app " + appId);
    }

    public static void cacheInterstitial(String location) {
        // Caches at once, unlike the Chartboost SDK, which fetches the ad over the network first.
        cached.add(location);
    }

    public static boolean hasInterstitial(String location) {
        return cached.contains(location);
    }

    public static void showInterstitial(String location) {
        if (cached.remove(location)) {
            Log.i("Chartboost", "Interstitial shown at " + location);
        }
    }
}
