// Stand-in for the Baidu ad SDK (com.baidu.mobads): answers "no ad"; not served by any registry here, written from this app's calls.
package com.baidu.mobads;

import org.json.JSONObject;

/**
 * Stand-in for the Baidu ad SDK: banner events. The AdView stand-in never calls them (there are
 * no ads here).
 */
public interface AdViewListener {
    void onAdSwitch();

    void onAdShow(JSONObject info);

    void onAdReady(AdView adView);

    void onAdFailed(String reason);

    void onAdClick(JSONObject info);

    void onAdClose(JSONObject info);
}
