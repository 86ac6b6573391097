// Stand-in for the Tencent GDT ad SDK (com.qq.e): answers "no ad"; not served by any registry here, written from this app's calls.
package com.qq.e.ads.banner;

import android.app.Activity;
import android.view.View;

/**
 * Stand-in for the Tencent GDT ad SDK: a banner that answers "no ad". It is a plain hidden View
 * (so containers can add it), requests nothing and calls no listener.
 */
public class BannerView extends View {
    public BannerView(Activity activity, ADSize size, String appId, String posId) {
        super(activity);
        setVisibility(GONE);
    }

    public void setRefresh(int seconds) {
    }

    public void setADListener(BannerADListener listener) {
    }

    public void loadAD() {
    }

    public void destroy() {
    }
}
