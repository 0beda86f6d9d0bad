/*
 * Tests the game-facing handlers on crossCom: banner creation, its height report, hide and show,
 * the offline case, saving the game PNG as a JPEG, setting the wallpaper, Unity video rewards and
 * Chartboost alternation. Image tests first write a blank 64x48 PNG at the path the handlers read,
 * and an @After hook deletes it. Sizes read back from the output then show that the same image
 * went through.
 */
package com.valneria.Big.Man.Dairy.Farm.Life.Small.Town.Village;

import static com.valneria.Big.Man.Dairy.Farm.Life.Small.Town.Village.AppActivityTest.log;
import static com.valneria.Big.Man.Dairy.Farm.Life.Small.Town.Village.AppActivityTest.start;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.app.WallpaperManager;
import android.os.Environment;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;

import com.google.android.gms.ads.AdView;
import com.unity3d.ads.UnityAds;

import java.awt.image.BufferedImage;
import java.io.File;
import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

import javax.imageio.ImageIO;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadow.api.Shadow;
import org.robolectric.shadows.ShadowEnvironment;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class NDKRecieverTest {

    /**
     * The handlers read the game image from this path inside the app's files folder, as these
     * tests show.
     */
    static final File PNG = new File("/data/data/com.valneria.Big.Man.Dairy.Farm.Life.Small.Town.Village/files/GalleryImageName.png");

    static void writePng() throws IOException {
        PNG.getParentFile().mkdirs();
        // Its 64x48 size is what the JPEG and wallpaper checks compare against.
        ImageIO.write(new BufferedImage(64, 48, BufferedImage.TYPE_INT_RGB), "png", PNG);
    }

    @After
    public void removePng() {
        // Runs after every test, so one test's image never feeds another.
        PNG.delete();
    }

    @Test
    public void bannerIsAddedAtTheTopOnceAndSendsItsHeightOnItsFirstLoadOnly() {
        AppActivity activity = start();
        activity.crossCom.loadAdMobBanner(null);
        // A second call adds no second banner; the content frame still holds two children
        // afterwards.
        activity.crossCom.loadAdMobBanner(null);
        ShadowLooper.idleMainLooper();
        ViewGroup content = activity.findViewById(android.R.id.content);
        AdView banner = activity.crossCom.adMobAdView;
        // Two children: the GL view and the banner.
        assertEquals(2, content.getChildCount());
        assertSame(banner, content.getChildAt(1));
        assertEquals(0, banner.getTop());
        // SMART_BANNER is 50dp, and at Robolectric's default density of 1.0 that gives 50 * 1.0 =
        // 50 pixels.
        assertEquals(50, banner.getHeight());
        // Building the banner also sets the keep-screen-on window flag.
        assertTrue((activity.getWindow().getAttributes().flags & WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON) != 0);
        banner.loadAd(null);
        ShadowLooper.idleMainLooper();
        // Several loads, yet one message in the log: the height goes to the game only once.
        assertEquals(List.of("{\"calling_method_name\":\"returnFromBanner\",\"calling_method_params\":{\"bundleid\":\"50\"}}"),
                log("cocos2dcpp"));

        activity.crossCom.hideAd(null);
        assertEquals(View.INVISIBLE, banner.getVisibility());
        // Hiding also disables the banner, and showing it enables it again.
        assertFalse(banner.isEnabled());
        activity.crossCom.showAd(null);
        assertEquals(View.VISIBLE, banner.getVisibility());
        assertTrue(banner.isEnabled());
    }

    @Test
    public void offlineThereIsNoBannerToLoadHideOrShow() {
        AppActivityTest.goOffline();
        AppActivity activity = start();
        activity.crossCom.hideAd(null);
        activity.crossCom.showAd(null);
        activity.crossCom.loadAdMobBanner(null);
        ShadowLooper.idleMainLooper();
        // Offline no banner is ever made, and hide and show with no banner do not throw.
        assertNull(activity.crossCom.adMobAdView);
        assertEquals(1, ((ViewGroup) activity.findViewById(android.R.id.content)).getChildCount());
    }

    @Test
    public void savePhotoWritesTheGamePngAsJpegInThePhotoFolder() throws IOException {
        ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED);
        AppActivity activity = start();
        writePng();
        File folder = new File("/mnt/sdcard/" + AppsConsts.PROJECT_NAME);
        // Names already in the folder are kept, so that only the file this save adds is counted.
        List<String> before = List.of(folder.list());
        activity.crossCom.savePhoto(null);
        List<File> added = new ArrayList<>();
        for (File file : folder.listFiles()) {
            if (!before.contains(file.getName())) {
                added.add(file);
            }
        }
        assertEquals(1, added.size());
        BufferedImage jpeg = ImageIO.read(added.get(0));
        // Deleted before the assertions, so the file is removed even when one of them fails.
        added.get(0).delete();
        assertTrue(added.get(0).getName().endsWith(".jpg"));
        // Width 64 matches the written PNG, showing that the game image was converted.
        assertEquals(64, jpeg.getWidth());
        assertEquals("Image has been saved successfully in your device SD card.", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void savePhotoWithoutStorageOnlySaysSo() throws IOException {
        // External storage is not set to mounted here, so the save takes its failure path.
        AppActivity activity = start();
        writePng();
        activity.crossCom.savePhoto(null);
        // Exactly one toast, so no success message is shown as well.
        assertEquals(1, ShadowToast.shownToastCount());
        assertEquals("SD Card not found.", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void setWallpaperSetsTheGamePng() throws IOException {
        AppActivity activity = start();
        writePng();
        activity.crossCom.setWallpaper(null);
        // Shadow.extract gives the ShadowWallpaperManager bound to this manager, whose field holds
        // the bitmap set last.
        ShadowWallpaperManager wallpaper = Shadow.extract(WallpaperManager.getInstance(activity));
        assertEquals(64, wallpaper.bitmap.getWidth());
        assertEquals(48, wallpaper.bitmap.getHeight());
    }

    @Test
    public void unityVideoSendsItsNumberOnlyWhenCompleted() {
        AppActivity activity = start();
        // The stub video completes during show(), so the message is already logged without idling
        // the looper.
        activity.crossCom.callUnityAd21(null);
        assertEquals(List.of("{\"calling_method_name\":\"returnFromUnityAd\",\"calling_method_params\":{\"bundleid\":\"21\"}}"),
                log("cocos2dcpp"));
        ShadowLog.clear();
        // A skipped finish, delivered directly, adds nothing.
        activity.crossCom.unityAdObj.onUnityAdsFinish("video", UnityAds.FinishState.SKIPPED);
        assertTrue(log("cocos2dcpp").isEmpty());
    }

    @Test
    public void chartboostShowsTheCachedAdOrCachesOneForTheNextCall() {
        AppActivity activity = start();
        ShadowLog.clear();
        // The ad cached at start is shown, giving one log line.
        activity.crossCom.callChartBoostInterAd(null);
        assertEquals(1, log("Chartboost").size());
        // Nothing is cached, so this call only caches and logs nothing.
        activity.crossCom.callChartBoostInterAd(null);
        assertEquals(1, log("Chartboost").size());
        // The ad cached by the previous call is shown, giving a second line.
        activity.crossCom.callChartBoostInterAd(null);
        assertEquals(2, log("Chartboost").size());
    }
}
