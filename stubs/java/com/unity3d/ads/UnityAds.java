/*
 * Stand-in for the Unity Ads SDK (an ad service, not rebuilt here): a video is ready once the SDK is
 * started with a game id; showing it logs it and reports its start, then a completed finish.
 */
package com.unity3d.ads;

import android.app.Activity;
import android.util.Log;

public class UnityAds {

    public enum FinishState { SKIPPED, COMPLETED }

    private static final String PLACEMENT = "video";
    private static String gameId;
    private static IUnityAdsListener listener;

    public static void initialize(Activity activity, String gameId, IUnityAdsListener listener) {
        UnityAds.gameId = gameId;
        UnityAds.listener = listener;
    }

    public static boolean isReady() {
        return gameId != null;
    }

    public static void show(Activity activity) {
        Log.i("UnityAds", "Video shown for game " + gameId);
        listener.onUnityAdsStart(PLACEMENT);
        // Always COMPLETED here, while the real SDK also reports skips and errors.
        listener.onUnityAdsFinish(PLACEMENT, FinishState.COMPLETED);
    }
}
