// Stand-in for the Tencent GDT ad SDK (com.qq.e): answers "no ad"; not served by any registry here, written from this app's calls.
package com.qq.e.ads.banner;

import com.qq.e.comm.util.AdError;

/**
 * Stand-in for the Tencent GDT ad SDK: banner events. The BannerView stand-in never calls them
 * (there are no ads here).
 */
public interface BannerADListener {
    void onNoAD(AdError error);

    void onADReceiv();

    void onADExposure();

    void onADClosed();

    void onADClicked();

    void onADLeftApplication();

    void onADOpenOverlay();

    void onADCloseOverlay();
}
