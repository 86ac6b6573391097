// Stand-in for the Tencent GDT ad SDK (com.qq.e): answers "no ad"; not served by any registry here, written from this app's calls.
package com.qq.e.ads.interstitial;

import android.app.Activity;

/**
 * Stand-in for the Tencent GDT ad SDK: an interstitial that answers "no ad". It requests
 * nothing, shows nothing and calls no listener.
 */
public class InterstitialAD {
    public InterstitialAD(Activity activity, String appId, String posId) {
    }

    public void setADListener(InterstitialADListener listener) {
    }

    public void loadAD() {
    }

    public void show() {
    }
}
