/*
 * Holds the ad SDK identifiers as string constants. In the code shown, BaZiPaiPanActivity passes
 * APPID and BannerPosID to its BannerView.
 */
package com.obvotor.bradatec;

public class Constants {

    public static final String APPWallPosID = "YOUR_APP_WALL_POS_ID";
    public static final String APPID = "YOUR_APP_ID";
	public static final String BannerPosID = "YOUR_BANNER_POS_ID";
	public static final String SplashPosID ="YOUR_SPLASH_POS_ID";
    public static final String InterstitialPosID ="YOUR_INTERSTITIAL_POS_ID";
    public static final String NativePosID ="YOUR_NATIVE_POS_ID";
    public static final String GridAppWallPosID = "YOUR_GRID_APP_WALL_POS_ID";
    public static final String NativeVideoPosID = "YOUR_NATIVE_VIDEO_POS_ID";
}
