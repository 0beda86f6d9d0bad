/*
 * Shared string constants: the log tag, which is also the image folder name, the ad unit IDs, the
 * JSON key and message names, and app ID strings for other ad services, plus a static activity
 * reference.
 */
package com.valneria.Big.Man.Dairy.Farm.Life.Small.Town.Village;

public class AppsConsts {

    /**
     * The value begins with a space, and that space carries into the image folder path built from
     * it.
     */
    public static final String PROJECT_NAME = " Big Man Dairy Farm Life Small Town Village";
    public static final String AD_MOB_BANNER_ID = "YOUR_ADMOB_BANNER_AD_UNIT_ID";
    public static final String AD_MOB_INTERSTITIAL_ID = "YOUR_ADMOB_INTERSTITIAL_AD_UNIT_ID";

    public static final String AD_MOB_INTERSTITIAL_PROMOTION_ID = "YOUR_ADMOB_PROMOTION_INTERSTITIAL_AD_UNIT_ID";
    public static final String BUNDLE_ID = "bundleid";
    public static final String LOAD_ADMOB = "loadADMob";

    public static final String LOAD_APDMOB_INTER = "loadAdmobInter";

    public static final String chartBoostId = "YOUR_CHARTBOOST_APP_ID";
    public static final String chartBoostSign = "YOUR_CHARTBOOST_APP_SIGNATURE";
    public static final String UNITY_AD_ID = "YOUR_UNITY_ADS_GAME_ID";

    public static AppActivity contxt;
}
