// Stand-in for the Tencent X5 web SDK (com.tencent.smtt): hands on to android.webkit; not served by any registry here, written from this app's calls.
package com.tencent.smtt.export.external.interfaces;

import android.net.Uri;

/**
 * Stand-in for the Tencent X5 web SDK: a request the page makes, as WebViewClient sees it.
 */
public interface WebResourceRequest {
    Uri getUrl();
}
