/*
 * Two static shortcuts that log at info level: one under a fixed app tag, the other under the
 * caller's tag.
 */
package com.quarerel.mingpianzanlike.util;

import android.util.Log;

/**
 * 日志工具类
 */
public class L {
    private static final String TAG = "mingpianzanlike";

    public static void log(String msg) {
        Log.i(TAG, msg);
    }

    public static void log(String tag, String msg) {
        Log.i(tag, msg);
    }
}
