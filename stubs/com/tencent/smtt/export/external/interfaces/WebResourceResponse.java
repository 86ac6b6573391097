// Stand-in for the Tencent X5 web SDK (com.tencent.smtt): hands on to android.webkit; not served by any registry here, written from this app's calls.
package com.tencent.smtt.export.external.interfaces;

import java.io.InputStream;

/**
 * Stand-in for the Tencent X5 web SDK: a response a WebViewClient may return for a request; the
 * WebView stand-in hands it on as an android.webkit.WebResourceResponse.
 */
public class WebResourceResponse {
    private final String mimeType;
    private final String encoding;
    private final InputStream data;

    public WebResourceResponse(String mimeType, String encoding, InputStream data) {
        this.mimeType = mimeType;
        this.encoding = encoding;
        this.data = data;
    }

    public String getMimeType() {
        return mimeType;
    }

    public String getEncoding() {
        return encoding;
    }

    public InputStream getData() {
        return data;
    }
}
