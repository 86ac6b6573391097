// Stand-in for the Baidu ad SDK (com.baidu.mobads): answers "no ad"; not served by any registry here, written from this app's calls.
package com.baidu.mobads;

/**
 * Stand-in for the Baidu ad SDK: interstitial events. The InterstitialAd stand-in never calls
 * them (there are no ads here).
 */
public interface InterstitialAdListener {
    void onAdClick(InterstitialAd ad);

    void onAdDismissed();

    void onAdFailed(String reason);

    void onAdPresent();

    void onAdReady();
}
