// Stand-in for the Tencent X5 web SDK (com.tencent.smtt): hands on to android.webkit; not served by any registry here, written from this app's calls.
package com.tencent.smtt.sdk;

import android.content.Context;
import android.webkit.CookieManager;

/**
 * Stand-in for the Tencent X5 web SDK: cookie sync, handed on to android.webkit.CookieManager.
 */
public class CookieSyncManager {
    private static CookieSyncManager instance;

    public static synchronized CookieSyncManager createInstance(Context context) {
        if (instance == null) {
            instance = new CookieSyncManager();
        }
        return instance;
    }

    public static synchronized CookieSyncManager getInstance() {
        return instance;
    }

    public void sync() {
        CookieManager.getInstance().flush();
    }
}
