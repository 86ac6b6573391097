// Stand-in for the Tencent X5 web SDK (com.tencent.smtt): hands on to android.webkit; not served by any registry here, written from this app's calls.
package com.tencent.smtt.sdk;

import android.content.Context;

/**
 * Stand-in for the Tencent X5 web SDK: X5 start-up. There is no X5 core here, so
 * initX5Environment tells its callback at once that the web view init finished without X5
 * (false); the web views run on android.webkit.WebView.
 */
public class QbSdk {
    private static TbsListener tbsListener;

    public interface PreInitCallback {
        void onCoreInitFinished();

        void onViewInitFinished(boolean isX5Core);
    }

    public static void setTbsListener(TbsListener listener) {
        // The listener is stored but never called in this stub, unlike X5, which reports core
        // download progress and install results through it.
        tbsListener = listener;
    }

    public static void initX5Environment(Context context, PreInitCallback callback) {
        // onCoreInitFinished is never called and onViewInitFinished runs synchronously inside this
        // call, unlike X5, which reports both from its asynchronous core start-up.
        callback.onViewInitFinished(false);
    }
}
