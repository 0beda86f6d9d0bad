/*
 * Checks AppActivity under Robolectric: the GL view's focus across resume and back, AdMob
 * interstitial loading online and offline, dispatch of game messages and wrapping of outgoing
 * ones. The helpers start, goOffline and log are shared with NDKRecieverTest. Most assertions
 * compare log lines written by the stub SDKs, so they depend on the exact texts those stubs log.
 */
package com.valneria.Big.Man.Dairy.Farm.Life.Small.Town.Village;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.net.ConnectivityManager;
import android.view.View;
import android.view.ViewGroup;

import java.util.ArrayList;
import java.util.List;

import org.cocos2dx.lib.Cocos2dxGLSurfaceView;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowLooper;

@RunWith(RobolectricTestRunner.class)
public class AppActivityTest {

    /**
     * Must match the text the InterstitialAd stub logs on each load.
     */
    static final String LOADED = "Interstitial loaded: " + AppsConsts.AD_MOB_INTERSTITIAL_ID;
    static final String PRO_LOADED = "Interstitial loaded: " + AppsConsts.AD_MOB_INTERSTITIAL_PROMOTION_ID;

    static AppActivity start() {
        // setup() runs create, start, postCreate, resume and visible, so the returned activity is
        // fully shown.
        return Robolectric.buildActivity(AppActivity.class).setup().get();
    }

    /**
     * Has to run before start(), so that the activity's startup already sees no network; the
     * offline test then checks that isConnectingToInternet returns false.
     */
    static void goOffline() {
        Context app = RuntimeEnvironment.getApplication();
        shadowOf((ConnectivityManager) app.getSystemService(Context.CONNECTIVITY_SERVICE)).setDefaultNetworkActive(false);
    }

    /** The messages logged under the tag since the last clear. */
    static List<String> log(String tag) {
        // Keeps the logged order, which the assertions compare exactly.
        List<String> messages = new ArrayList<>();
        for (ShadowLog.LogItem item : ShadowLog.getLogsForTag(tag)) {
            messages.add(item.msg);
        }
        return messages;
    }

    @Test
    public void startShowsTheFocusedGlViewAndResumeAndBackRefocusIt() {
        // The controller is kept so that pause and resume can be driven later.
        ActivityController<AppActivity> controller = Robolectric.buildActivity(AppActivity.class).setup();
        AppActivity activity = controller.get();
        // Child 0 of the content frame is the view the activity set through onCreateView.
        View glView = ((ViewGroup) activity.findViewById(android.R.id.content)).getChildAt(0);
        assertSame(Cocos2dxGLSurfaceView.getInstance(), glView);
        assertTrue(glView.isFocused());

        View other = new View(activity);
        other.setFocusableInTouchMode(true);
        activity.addContentView(other, new ViewGroup.LayoutParams(1, 1));
        // A second focusable view takes focus away, so the two checks after it show that resume
        // and back each give it back.
        other.requestFocus();
        assertFalse(glView.isFocused());
        controller.pause().resume();
        assertTrue(glView.isFocused());

        other.requestFocus();
        activity.onBackPressed();
        assertTrue(glView.isFocused());
        // Back only refocuses the GL view, and the activity keeps running.
        assertFalse(activity.isFinishing());
    }

    @Test
    public void onlineStartLoadsBothSlotsAndAShownAdLoadsTheNext() {
        AppActivity activity = start();
        // Startup alone loads both interstitial slots, the normal one first.
        assertEquals(List.of(LOADED, PRO_LOADED), log("Ads"));

        ShadowLog.clear();
        // Passes null as the parameter object, which is what a message without params delivers.
        activity.crossCom.loadAdMobInterstitial(null);
        activity.displayInterstitialPro();
        // Each show is followed by a fresh load, so a slot is ready again right after its ad
        // closes.
        assertEquals(List.of("Interstitial shown: " + AppsConsts.AD_MOB_INTERSTITIAL_ID, LOADED,
                "Interstitial shown: " + AppsConsts.AD_MOB_INTERSTITIAL_PROMOTION_ID, PRO_LOADED), log("Ads"));

        ShadowLog.clear();
        activity.crossCom.requestAdMobInterstitial(null);
        activity.interAdProLoader();
        // Each request logs exactly one load, with no show.
        assertEquals(List.of(LOADED, PRO_LOADED), log("Ads"));
    }

    @Test
    public void offlineStartLoadsNothingAndAShowWithNoAdOnlyLoads() {
        goOffline();
        AppActivity activity = start();
        assertFalse(activity.isConnectingToInternet(activity));
        activity.crossCom.requestAdMobInterstitial(null);
        activity.interAdProLoader();
        // Offline, explicit requests load nothing.
        assertTrue(log("Ads").isEmpty());

        activity.crossCom.loadAdMobInterstitial(null);
        activity.displayInterstitialPro();
        // With no ad loaded, a display call shows nothing and only loads, for example LOADED then
        // PRO_LOADED.
        assertEquals(List.of(LOADED, PRO_LOADED), log("Ads"));
    }

    @Test
    public void gameMessagesRunOnTheMainLooperAndUnknownOnesAreDropped() {
        start();
        ShadowLog.clear();
        // Only this message is valid; the next two are dropped at parse or lookup time.
        AndroidNDKHelper.RecieveCppMessage("{\"calling_method_name\":\"callChartBoostInterAd\",\"calling_method_params\":{}}");
        AndroidNDKHelper.RecieveCppMessage("{\"calling_method_name\":\"noSuchMethod\",\"calling_method_params\":{}}");
        AndroidNDKHelper.RecieveCppMessage("not json");
        // Nothing has run yet, because the valid call was only posted.
        assertTrue(log("Chartboost").isEmpty());
        ShadowLooper.idleMainLooper();
        // The first call shows rather than caches, so an ad was already cached during start.
        assertEquals(List.of("Interstitial shown at Default"), log("Chartboost"));
        assertEquals(2, log("AndroidNDKHelper").size());
    }

    @Test
    public void javaMessagesReachTheNativeSide() {
        start();
        // The value goes out as a string inside the params object, under the key bundleid.
        NDKReciever.sendInAppMsgToCpp("returnFromBanner", "150");
        assertEquals(List.of("{\"calling_method_name\":\"returnFromBanner\",\"calling_method_params\":{\"bundleid\":\"150\"}}"),
                log("cocos2dcpp"));
    }
}
