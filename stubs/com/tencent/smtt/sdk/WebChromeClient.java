// Stand-in for the Tencent X5 web SDK (com.tencent.smtt): hands on to android.webkit; not served by any registry here, written from this app's calls.
package com.tencent.smtt.sdk;

/**
 * Stand-in for the Tencent X5 web SDK: title and progress callbacks of a WebView (handed on from
 * the android.webkit.WebView inside the WebView stand-in).
 */
public class WebChromeClient {
    public void onReceivedTitle(WebView view, String title) {
    }

    public void onProgressChanged(WebView view, int newProgress) {
    }
}
