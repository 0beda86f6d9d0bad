/*
 * Stand-in for Google Mobile Ads (an ad service, not rebuilt here): a banner view that measures to
 * its AdSize and, on a load, tells its listener on the UI thread once it has been laid out.
 */
package com.google.android.gms.ads;

import android.content.Context;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.View;

public class AdView extends View {

    private AdSize adSize;
    private String adUnitId;
    private AdListener adListener;

    public AdView(Context context) {
        super(context);
    }

    public void setAdSize(AdSize adSize) {
        this.adSize = adSize;
    }

    public void setAdUnitId(String adUnitId) {
        this.adUnitId = adUnitId;
    }

    public void setAdListener(AdListener adListener) {
        this.adListener = adListener;
    }

    public void loadAd(AdRequest request) {
        // Always reports a load after one UI-thread turn, unlike Google Mobile Ads, which fetches
        // over the network and can fail.
        post(() -> {
            Log.i("Ads", "Banner loaded: " + adUnitId);
            adListener.onAdLoaded();
        });
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        DisplayMetrics metrics = getResources().getDisplayMetrics();
        int width = adSize.widthDp < 0 ? metrics.widthPixels : Math.round(adSize.widthDp * metrics.density);
        setMeasuredDimension(resolveSize(width, widthMeasureSpec),
                resolveSize(Math.round(adSize.heightDp * metrics.density), heightMeasureSpec));
    }
}
