/*
 * Its public methods each take one JSONObject and carry out Android-side work. They forward
 * interstitial requests to AppActivity, pass fixed numbers to the UnityAd helper, trigger the
 * MyChartBoost interstitial, build and toggle a banner AdView, and save a PNG from the app's files
 * folder or set it as wallpaper. The constructor creates both helpers and, when external storage
 * is mounted, the output folder that savePhoto writes into. The banner is built at most once,
 * guarded by adCalled. Its first load sends the banner height back through sendInAppMsgToCpp, and
 * hide and show only act once the banner exists.
 */
package com.valneria.Big.Man.Dairy.Farm.Life.Small.Town.Village;

import android.app.WallpaperManager;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.os.Environment;
import android.util.Log;
import android.view.Gravity;
import android.view.View;
import android.view.WindowManager;
import android.widget.LinearLayout;
import android.widget.Toast;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdView;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.text.SimpleDateFormat;
import java.util.Date;

import org.cocos2dx.lib.Cocos2dxGLSurfaceView;
import org.json.JSONException;
import org.json.JSONObject;

public class NDKReciever {

    /**
     * Banner height in pixels, read in onAdLoaded; it stays 0 until a banner loads.
     */
    int height = 0;
    LinearLayout adLayout;
    AdView adMobAdView;
    /**
     * Makes the height report to native code happen only on the first successful banner load, not
     * on later reloads.
     */
    boolean loaded = false;
    /**
     * Set when loadAdMob builds the banner. It blocks a second banner and guards hide and show,
     * which would otherwise touch a null adMobAdView.
     */
    boolean adCalled = false;
    AppActivity context;
    UnityAd unityAdObj;
    MyChartBoost chartboostObj;
	private boolean isSdCardAvailable;
	private String FilePathTemp;
	private String toastString;

	public NDKReciever (AppActivity mainActivityRef){
        context = mainActivityRef;
        unityAdObj = new UnityAd();
        unityAdObj.fatchUnityAd(context);
        chartboostObj = new MyChartBoost();
        chartboostObj.fatchChartBoost(context);



        // Storage state is sampled once, here; savePhoto relies on this flag for its whole
        // lifetime.
        isSdCardAvailable = Environment.getExternalStorageState().equals(Environment.MEDIA_MOUNTED);
        if(isSdCardAvailable){
            FilePathTemp = "/mnt/sdcard/"+ AppsConsts.PROJECT_NAME ;
            Log.d("Paths", "Folder Path: "+FilePathTemp);
            File folderTemp = new File(FilePathTemp);
            // mkdirs also creates missing parent folders and returns false when the folder already
            // exists, so repeat launches do no harm.
            folderTemp.mkdirs();
         }
    }

    /**
     * The parameters are ignored; the banner is still built at most once, however often this is
     * called.
     */
    public void loadAdMobBanner(JSONObject objParams) {
        loadAdMob();
    }


    public void loadAdMobInterstitial(JSONObject objParams) {
        context.displayInterstitial();
    }

    public void requestAdMobInterstitial(JSONObject objParams) {
        context.interAdLoader();
    }

    /**
     * Each callUnityAdNN method logs and then passes its own fixed number to showUnityAd; none of
     * them reads its parameters.
     */
    public void callUnityAd10(JSONObject objParams){

        Log.e("reciver", "add called 10");
        unityAdObj.showUnityAd(10);
    }

    public void callUnityAd20(JSONObject objParams){

        Log.e("reciver", "add called 20");
        unityAdObj.showUnityAd(20);
    }

    public void callUnityAd30(JSONObject objParams){

        Log.e("reciver", "add called 30");
        unityAdObj.showUnityAd(30);
    }


    public void callUnityAd11 (JSONObject objParams){
        Log.e("reciver", "add called 11");
        unityAdObj.showUnityAd(11);
    }

    public void callUnityAd21 (JSONObject objParams){
        Log.e("reciver", "add called 21");
        unityAdObj.showUnityAd(21);
    }

    public void callUnityAd31 (JSONObject objParams){
        Log.e("reciver", "add called 31");
        unityAdObj.showUnityAd(31);
    }


    public void callUnityAd12 (JSONObject objParams){
        Log.e("reciver", "add called 12");
        unityAdObj.showUnityAd(12);
    }

    public void callUnityAd22 (JSONObject objParams){
        Log.e("reciver", "add called 22");
        unityAdObj.showUnityAd(22);
    }

    public void callUnityAd32 (JSONObject objParams){
        Log.e("reciver", "add called 32");
        unityAdObj.showUnityAd(32);
    }


    public void callUnityAd13 (JSONObject objParams){
        Log.e("reciver", "add called 13");
        unityAdObj.showUnityAd(13);
    }

    public void callUnityAd23 (JSONObject objParams){
        Log.e("reciver", "add called 23");
        unityAdObj.showUnityAd(23);
    }

    public void callUnityAd33 (JSONObject objParams){
        Log.e("reciver", "add called 33");
        unityAdObj.showUnityAd(33);
    }


    public void callChartBoostInterAd(JSONObject objParams){
        Log.e("inside chartBoast call", "NDK Reciver");
        chartboostObj.showChartBoostInterstitial();
    }

	/**
	 * Reads the PNG from the app's private files folder, re-encodes it as JPEG into the external
	 * folder, and reports the result in a toast. Two saves within the same second map to one name,
	 * so the second replaces the first.
	 */
	public void savePhoto(JSONObject prms) {
		if(isSdCardAvailable){
			// setWallpaper reads this same fixed private path.
			String FILE_PATH = "/data/data/" + context.getPackageName() + "/files/GalleryImageName.png";
			Log.d("Paths", "File Path = "+FILE_PATH );

			Bitmap imageBitmap = BitmapFactory.decodeFile(FILE_PATH);
			// The name is stamped to the second on a 24-hour clock. A file with the same name is
			// deleted before writing.
			String fname = new SimpleDateFormat("'game_'yyyyMMdd_HHmmss'.jpg'").format(new Date());
			// FilePathTemp is non-null here because the same isSdCardAvailable flag decided
			// whether the constructor set it.
			File file = new File(FilePathTemp, fname);
			if (file.exists ()) file.delete ();
			// try-with-resources closes the stream even when compress throws.
			try (FileOutputStream out = new FileOutputStream(file)) {
				// Writes JPEG at quality 90. If decodeFile returned null, the exception is caught
				// below and the failure toast is shown.
				imageBitmap.compress(Bitmap.CompressFormat.JPEG, 90, out);
				out.flush();
				out.close();
				toastString = "Image has been saved successfully in your device SD card.";
                showToast();
			} catch (Exception e) {
				e.printStackTrace();
				toastString = "Image could not be saved in your device SD card.";
				showToast();
			}
		}
		else{
			toastString = "SD Card not found.";
            showToast();
		}
	}
	
	
	/**
	 * Sets the same private PNG as the system wallpaper. An IOException is only printed, with no
	 * toast, unlike in savePhoto.
	 */
	public void setWallpaper(JSONObject prms) {
		WallpaperManager wallpaperManager = WallpaperManager.getInstance(context);
	
		try {
		  String FILE_PATH = "/data/data/" + context.getPackageName() + "/files/GalleryImageName.png";
		  Log.d("Paths", "File Path2: "+FILE_PATH );
		  
		  Bitmap imageBitmap = BitmapFactory.decodeFile(FILE_PATH);
		  wallpaperManager.setBitmap(imageBitmap);
		  
		} catch (IOException e) {
		  e.printStackTrace();
		}
	}
	
	/**
	 * Shows whatever toastString was last assigned, so callers set it first; any exception from
	 * building or showing the toast is swallowed.
	 */
	private void showToast(){
		try{
			Toast.makeText(context, toastString, Toast.LENGTH_SHORT).show();
		}catch(Exception e){}
	}


    /**
     * Builds the banner only when a network is connected: it keeps the screen on, pins a
     * full-width view to the top, loads an ad and adds the view over the game content. When
     * offline, adCalled stays false, so a later call can try again. If an exception is thrown
     * after adCalled is set, it stays true and no rebuild happens.
     */
    private void loadAdMob(){

        try {
            if(context.isConnectingToInternet(context)){
                if (adCalled == false) {
                    adCalled = true;
                    Log.d("AdMob", "Inside Admob");
                    context.getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);


                    LinearLayout.LayoutParams adParams=new LinearLayout.LayoutParams(
                            context.getWindowManager().getDefaultDisplay().getWidth(), -90);
                    adParams.gravity=Gravity.TOP;//top of the screen


                    adMobAdView=new AdView(context);
                    adMobAdView.setAdSize(AdSize.SMART_BANNER);
                    adMobAdView.setAdUnitId(AppsConsts.AD_MOB_BANNER_ID);

                    //Request for Ads

                    AdRequest adRequest =new AdRequest.Builder()
                            .addTestDevice(AdRequest.DEVICE_ID_EMULATOR)
                            .addTestDevice("YOUR_TEST_DEVICE_ID_1")
                            .addTestDevice("YOUR_TEST_DEVICE_ID_2")
                            .build();


                    adMobAdView.setAdListener(new AdListener() {
                        @Override
                        public void onAdLoaded(){
                            // Restores the visibility the banner had before the GONE step, so a
                            // banner hidden by hideAd stays hidden after a reload.
                            int visibility = adMobAdView.getVisibility();
                            adMobAdView.setVisibility(View.GONE);
                            adMobAdView.setVisibility(visibility);
                            adMobAdView.setBackgroundColor(Color.BLACK);

                            // Sent as a decimal string under the bundleid key; for example, a
                            // 150-pixel banner arrives as "150".
                            height = adMobAdView.getHeight();
                            Log.d("Ad load Status", "Value: "+Integer.toString(height));
                            if (loaded==false) {
                                loaded =true;
                                Log.d("Ad load Status", "loaded and returning");
                                sendInAppMsgToCpp("returnFromBanner", Integer
                                        .toString(height));
                            }
                        }
                        // Opening and closing an ad both run the same refocus as leaving the app,
                        // so the game view regains input.
                        @Override
                        public void onAdOpened() {
                            // Code to be executed when an ad opens an overlay that
                            // covers the screen.
                            onAdLeftApplication();
                        }
                        @Override
                        public void onAdClosed() {
                            onAdLeftApplication();
                        }
                        @Override
                        public void onAdLeftApplication() {
                            // Code to be executed when the user has left the app.
                            if(context.getCurrentFocus()!=Cocos2dxGLSurfaceView.getInstance())
                                Cocos2dxGLSurfaceView.getInstance().requestFocus();
                        }
                    });

                    //Load Ads into Banner
                    adMobAdView.loadAd(adRequest);
                    // The background starts transparent and onAdLoaded turns it black.
                    adMobAdView.setBackgroundColor(Color.TRANSPARENT);

                    //Add Ad into contentView
                    context.addContentView(adMobAdView, adParams);

                }
            }
        } catch (Exception e) {
            e.printStackTrace();
            Log.d("Ad load Status", "Failed");
        }

    }

    public void hideAd(JSONObject prms) {
        Log.d("Ad load Status", "Hidden");
        hideAdLocal();

    }

    public void showAd(JSONObject prms) {
        Log.d("Ad load Status", "Visible");
        showAdLocal();
    }

    /**
     * Works on the UI thread, where Android allows view changes. Nothing happens before the banner
     * exists. INVISIBLE hides the banner but keeps its space in the layout.
     */
    private void hideAdLocal() {
        context.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                if (adCalled) {
                    if (adMobAdView.isEnabled()) {
                        adMobAdView.setEnabled(false);
                    }
                    if (adMobAdView.getVisibility() != View.INVISIBLE) {
                        adMobAdView.setVisibility(View.INVISIBLE);
                    }
                }
            }
        });
    }
    /**
     * Mirror of hideAdLocal: it only switches the banner to VISIBLE from INVISIBLE, so a GONE
     * state is left as it is.
     */
    private void showAdLocal() {
        context.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                if (adCalled) {
                    if (adMobAdView.isEnabled() == false) {
                        adMobAdView.setEnabled(true);
                    }
                    if (adMobAdView.getVisibility() == View.INVISIBLE) {
                        adMobAdView.setVisibility(View.VISIBLE);
                    }
                }
            }
        });

    }

    /**
     * Wraps paramsToCpp in a new JSON object under the bundleid key and sends it with methodName
     * through AndroidNDKHelper. If accumulate throws a JSONException, the exception is printed and
     * the object is still sent, empty.
     */
    public static void sendInAppMsgToCpp(String methodName,
                                         String paramsToCpp) {
        JSONObject params = new JSONObject();
        try {

            params.accumulate(AppsConsts.BUNDLE_ID, paramsToCpp);

        } catch (JSONException e) {
            e.printStackTrace();
        }
        AndroidNDKHelper.SendMessageWithParameters(methodName, params);
    }

}
