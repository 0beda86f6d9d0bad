/*
 * Stand-in for the Unity Ads SDK (an ad service, not rebuilt here): what the SDK reports of a video.
 */
package com.unity3d.ads;

public interface IUnityAdsListener {

    void onUnityAdsStart(String placementId);

    void onUnityAdsFinish(String placementId, UnityAds.FinishState result);
}
