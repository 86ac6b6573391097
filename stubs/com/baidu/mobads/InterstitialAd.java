// Stand-in for the Baidu ad SDK (com.baidu.mobads): answers "no ad"; not served by any registry here, written from this app's calls.
package com.baidu.mobads;

import android.app.Activity;
import android.content.Context;

/**
 * Stand-in for the Baidu ad SDK: an interstitial that answers "no ad". It requests nothing, is
 * never ready and calls no listener.
 */
public class InterstitialAd {
    public InterstitialAd(Context context, String adPlaceId) {
    }

    public void setListener(InterstitialAdListener listener) {
    }

    public void loadAd() {
    }

    public boolean isAdReady() {
        return false;
    }

    public void showAd(Activity activity) {
    }
}
