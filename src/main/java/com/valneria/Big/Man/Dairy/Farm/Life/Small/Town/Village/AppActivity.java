/*
 * Hosts the cocos2d-x game view, loads the native game library, and runs two interstitial ads,
 * each with its own ad unit and request. onCreate first builds the NDKReciever bridge and hands it
 * to AndroidNDKHelper, then prepares both ads and starts loading them. Each loader requests an ad
 * only when a connected network is found, and it installs a listener that reloads the ad after it
 * is closed. The display methods show a loaded ad, or otherwise request another load.
 */
package com.valneria.Big.Man.Dairy.Farm.Life.Small.Town.Village;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Bundle;
import android.util.Log;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.InterstitialAd;

import org.cocos2dx.lib.Cocos2dxActivity;
import org.cocos2dx.lib.Cocos2dxGLSurfaceView;

public class AppActivity extends Cocos2dxActivity {

    boolean isGamePaused = false;
    private InterstitialAd interstitial, interstitialPro;
    private AdRequest adRequest, adRequestPro;
    public String policy;
    static{
        // Runs once when the class loads, before any instance exists, so the native library is in
        // place before onCreate.
        System.loadLibrary("cocos2dcpp");
    }
    NDKReciever crossCom;
    static Context app_context;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Initiate messaging protocol
        crossCom = new NDKReciever(this);
        // Constructing crossCom also creates the other ad helpers and the image folder, so this
        // happens before either interstitial is touched.
        AndroidNDKHelper.SetNDKReciever(crossCom);

        interstitial=new InterstitialAd(this);
        interstitial.setAdUnitId(AppsConsts.AD_MOB_INTERSTITIAL_ID);
        // Create ad request.
        adRequest =new AdRequest.Builder().addTestDevice(AdRequest.DEVICE_ID_EMULATOR)
                .addTestDevice("YOUR_TEST_DEVICE_ID_1")
                .addTestDevice("YOUR_TEST_DEVICE_ID_2")
                .build();

        interstitialPro=new InterstitialAd(this);
        interstitialPro.setAdUnitId(AppsConsts.AD_MOB_INTERSTITIAL_PROMOTION_ID);
        // Create ad request.
        adRequestPro =new AdRequest.Builder().addTestDevice(AdRequest.DEVICE_ID_EMULATOR)
                .addTestDevice("YOUR_TEST_DEVICE_ID_3")
                .addTestDevice("YOUR_TEST_DEVICE_ID_2")
                .build();

        // If no network is connected right now, neither ad is requested and no close listener is
        // set until a loader runs again.
        interAdLoader();
        interAdProLoader();
    }

    @Override
    public Cocos2dxGLSurfaceView onCreateView() {
        Cocos2dxGLSurfaceView glSurfaceView = new Cocos2dxGLSurfaceView(this);

        // Request a stencil buffer
        glSurfaceView.setEGLConfigChooser(5, 6, 5, 0, 16, 8);
        return glSurfaceView;
    }

    @Override
    protected void onStart() {
        super.onStart();
    }

    @Override
    protected void onResume() {
        super.onResume();
        if(this.getCurrentFocus()!=Cocos2dxGLSurfaceView.getInstance())
            Cocos2dxGLSurfaceView.getInstance().requestFocus();
    }

    @Override
    protected void onPause() {
        super.onPause();
    }

    @Override
    public void onBackPressed() {
        // super is not called, so the default back action of finishing the activity never runs;
        // the press only gives focus back to the game view.
        Log.d(AppsConsts.PROJECT_NAME, "Onbackpressed");
        if(this.getCurrentFocus()!=Cocos2dxGLSurfaceView.getInstance())
            Cocos2dxGLSurfaceView.getInstance().requestFocus();
    }


    public void interAdLoader(){

        if(isConnectingToInternet(this)){
            interstitial.loadAd(adRequest);

            // On close the listener requests the next ad, so a later displayInterstitial call
            // finds one ready.
            interstitial.setAdListener(new AdListener(){
                @Override
                public void onAdClosed() {
                    interstitial.loadAd(adRequest);
                    Log.e("inter ad closed", "i am closed");

                }
            });
        }
    }

    public void displayInterstitial() {
        if (interstitial.isLoaded()) {
            Log.e("AdMob", "Interstitial");
            interstitial.show();
        } else {
            Log.e("AdMob", "Interstitial Failed");
            interstitial.loadAd(adRequest);
            isConnectingToInternet(this);
        }
    }

    /**
     * Same pattern as interAdLoader, but for the promotion ad unit and its own request.
     */
    public void interAdProLoader(){

        if(isConnectingToInternet(this)){
            interstitialPro.loadAd(adRequestPro);

            interstitialPro.setAdListener(new AdListener() {
                @Override
                public void onAdClosed() {
                    interstitialPro.loadAd(adRequestPro);
                    Log.e("inter ad pro closed", "i am closed");

                }
            });
        }


    }

    public void displayInterstitialPro() {
        if (interstitialPro.isLoaded()) {
            Log.e("AdMob", "interstitialPro");
            interstitialPro.show();
        } else {
            Log.e("AdMob", "Interstitial Failed");
            interstitialPro.loadAd(adRequestPro);
            isConnectingToInternet(this);
        }
    }


    /**
     * Returns true at the first network entry in the CONNECTED state. Returns false when the
     * service is missing, the list is null or empty, or no entry is connected.
     */
    public  boolean isConnectingToInternet(Context appContext) {

        ConnectivityManager connectivity = (ConnectivityManager) (appContext
                .getSystemService(Context.CONNECTIVITY_SERVICE));
        if (connectivity != null) {
            NetworkInfo[] info = connectivity.getAllNetworkInfo();
            if (info != null) {
                for (int i = 0; i < info.length; i++) {
                    if (info[i].getState() == NetworkInfo.State.CONNECTED) {
                        return true;
                    }
                }
            }
        }
        return false;
    }

}
