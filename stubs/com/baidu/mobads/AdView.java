// Stand-in for the Baidu ad SDK (com.baidu.mobads): answers "no ad"; not served by any registry here, written from this app's calls.
package com.baidu.mobads;

import android.content.Context;
import android.view.View;

/**
 * Stand-in for the Baidu ad SDK: a banner that answers "no ad". It is a plain hidden View (so
 * containers can add it), requests nothing and calls no listener.
 */
public class AdView extends View {
    public AdView(Context context, String adPlaceId) {
        super(context);
        setVisibility(GONE);
    }

    /**
     * The app id is ignored here; the real SDK registers it.
     */
    public static void setAppSid(Context context, String appSid) {
    }

    public void setListener(AdViewListener listener) {
    }

    public void destroy() {
    }
}
