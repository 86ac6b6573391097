// Stand-in for the Baidu ad SDK (com.baidu.mobads): answers "no ad"; not served by any registry here, written from this app's calls.
package com.baidu.mobads;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.view.ViewGroup;

/**
 * Stand-in for the Baidu ad SDK: a splash ad that answers "no ad". Once created it reports
 * onAdFailed on the main thread, so the splash goes on into the app.
 */
public class SplashAd {
    /**
     * The container, place id and canClick go unused; a real ad fills the container.
     */
    public SplashAd(Context context, ViewGroup adContainer, final SplashAdListener listener, String adPlaceId,
                    boolean canClick) {
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                listener.onAdFailed("no ad");
            }
        });
    }
}
