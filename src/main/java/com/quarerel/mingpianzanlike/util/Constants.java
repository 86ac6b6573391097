/*
 * Every field is a public static String that any class can overwrite at runtime. The values live
 * only in memory and nothing here synchronizes access. The Baidu ids follow the same empty-start
 * rule as the Tencent ones.
 */
package com.quarerel.mingpianzanlike.util;

/**
 * Ad ids. SplashActivity fills the Tencent ids from the config ("-1" when closegg switches ads
 * off); they start empty, never null, because the ad gates call length().
 */
public class Constants {
    public static String txAppId = "";
    public static String txBannerPosId = "";
    public static String txSplashPosId = "";
    public static String txInterstitialPosId = "";
    public static String txNativeId = "";

    public static String baiduAppSid = "";
    public static String baiduBannerPosId = "";
    public static String baiduSplashPosId = "";
    public static String baiduNativePosId = "";
    public static String BAIDU_INTERSTITIAL_ID = "";
}
