/*
 * Subclass of the Tencent X5 WebView that adds no behaviour. Both constructors forward to the
 * parent; the one with AttributeSet is the one layout inflation calls.
 */
package com.quarerel.mingpianzanlike.txwebview;

import android.content.Context;
import android.util.AttributeSet;

import com.tencent.smtt.sdk.WebView;

/**
 * The X5 web view used in fragment_use_video.
 */
public class X5WebView extends WebView {

    public X5WebView(Context context) {
        super(context);
    }

    public X5WebView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
