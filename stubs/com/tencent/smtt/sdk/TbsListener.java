// Stand-in for the Tencent X5 web SDK (com.tencent.smtt): hands on to android.webkit; not served by any registry here, written from this app's calls.
package com.tencent.smtt.sdk;

/**
 * Stand-in for the Tencent X5 web SDK: X5 core download/install events. Never called here (no X5
 * core is fetched).
 */
public interface TbsListener {
    void onDownloadFinish(int code);

    void onInstallFinish(int code);

    void onDownloadProgress(int progress);
}
