/*
 * Stand-in for Google Mobile Ads (an ad service, not rebuilt here): a banner's size in dp, a width
 * below zero meaning the full width of the screen.
 */
package com.google.android.gms.ads;

public class AdSize {

    /**
     * The height is fixed at 50dp here, while real smart banners vary with the screen.
     */
    public static final AdSize SMART_BANNER = new AdSize(-1, 50);

    final int widthDp;
    final int heightDp;

    private AdSize(int widthDp, int heightDp) {
        this.widthDp = widthDp;
        this.heightDp = heightDp;
    }
}
