// Stand-in for the Tencent GDT ad SDK (com.qq.e): answers "no ad"; not served by any registry here, written from this app's calls.
package com.qq.e.ads.splash;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;

import com.qq.e.comm.util.AdError;

/**
 * Stand-in for the Tencent GDT ad SDK: a splash ad that answers "no ad". Once created it reports
 * onNoAD on the main thread with error code 5004 (not 501, the code the app retries on), so the
 * splash goes on into the app.
 */
public class SplashAD {
    /**
     * adContainer, skipContainer, appId, posId and fetchDelay are all ignored in this stub, unlike
     * the GDT SDK, which fetches a splash ad for the position and shows it in adContainer with its
     * skip control.
     */
    public SplashAD(Activity activity, ViewGroup adContainer, View skipContainer, String appId, String posId,
                    final SplashADListener listener, int fetchDelay) {
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                listener.onNoAD(new AdError(5004, "no ad"));
            }
        });
    }
}
