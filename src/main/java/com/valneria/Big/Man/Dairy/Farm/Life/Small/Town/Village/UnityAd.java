/*
 * Shows Unity Ads rewarded videos and reports completions to the game through NDKReciever.
 * fatchUnityAd stores the activity and registers this object as the SDK's listener, so it must run
 * before showUnityAd, which shows on that activity. The number given to showUnityAd is kept until
 * the finish callback sends it.
 */
package com.valneria.Big.Man.Dairy.Farm.Life.Small.Town.Village;

import android.app.Activity;
import android.util.Log;

import com.unity3d.ads.IUnityAdsListener;
import com.unity3d.ads.UnityAds;

/**
 * Rewarded videos through Unity Ads. The number of the game's message that showed a video goes
 * back to the game once that video has been watched to the end.
 */
public class UnityAd implements IUnityAdsListener {

    Activity activity;
    /**
     * Holds only the latest number, so a second show before the first video finishes would report
     * the second number for both.
     */
    int adNumber;

    public void fatchUnityAd(Activity activity) {
        this.activity = activity;
        UnityAds.initialize(activity, AppsConsts.UNITY_AD_ID, this);
    }

    public void showUnityAd(int number) {
        if (UnityAds.isReady()) {
            // Set only when a video is ready, so a refused show leaves the previous number in
            // place.
            adNumber = number;
            UnityAds.show(activity);
        } else {
            Log.e("UnityAd", "No video ready for " + number);
        }
    }

    @Override
    public void onUnityAdsStart(String placementId) {
        Log.d("UnityAd", "Started: " + placementId);
    }

    /**
     * A skipped or failed video sends nothing.
     */
    @Override
    public void onUnityAdsFinish(String placementId, UnityAds.FinishState result) {
        if (result == UnityAds.FinishState.COMPLETED) {
            // For example, callUnityAd21 ends up here sending "21" under returnFromUnityAd.
            NDKReciever.sendInAppMsgToCpp("returnFromUnityAd", Integer.toString(adNumber));
        }
    }
}
