/*
 * Callback contract with one method that receives a string message from page script.
 */
package com.quarerel.mingpianzanlike.txwebview;

/**
 * JavaScript bridge object handed to X5WebView.addJavascriptInterface.
 */
public interface WebViewJavaScriptFunction {

    void onScriptMessage(String message);
}
