/*
 * Returns the display width in pixels from the context's resources; the width follows the current
 * orientation.
 */
package com.quarerel.mingpianzanlike.util;

import android.content.Context;

/**
 * 屏幕工具类
 */
public class ScreenUtils {

    /**
     * 屏幕宽度，单位像素
     */
    public static int getScreenWidth(Context context) {
        return context.getResources().getDisplayMetrics().widthPixels;
    }
}
