/*
 * Shows Chartboost interstitials at one fixed location: fatchChartBoost starts the SDK with the
 * app's ids and caches a first ad, and it must run before any show.
 */
package com.valneria.Big.Man.Dairy.Farm.Life.Small.Town.Village;

import android.app.Activity;

import com.chartboost.sdk.Chartboost;

/**
 * Chartboost interstitials. When none is cached, a call caches one for the next call instead.
 */
public class MyChartBoost {

    static final String LOCATION = "Default";

    public void fatchChartBoost(Activity activity) {
        Chartboost.startWithAppId(activity, AppsConsts.chartBoostId, AppsConsts.chartBoostSign);
        Chartboost.cacheInterstitial(LOCATION);
    }

    public void showChartBoostInterstitial() {
        if (Chartboost.hasInterstitial(LOCATION)) {
            Chartboost.showInterstitial(LOCATION);
        } else {
            // With nothing cached, this call shows nothing, so calls alternate between show and
            // cache, as the test counts.
            Chartboost.cacheInterstitial(LOCATION);
        }
    }
}
