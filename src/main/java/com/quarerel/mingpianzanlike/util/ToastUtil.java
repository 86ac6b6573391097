/*
 * One static method that shows a short toast.
 */
package com.quarerel.mingpianzanlike.util;

import android.widget.Toast;

import com.quarerel.mingpianzanlike.MyApplication;

/**
 * Toasts through the application context, so callers need no activity.
 */
public class ToastUtil {

    public static void show(String msg) {
        // Toast.makeText must run on a thread with a Looper, normally the main thread.
        // LENGTH_SHORT keeps the text up for about two seconds.
        Toast.makeText(MyApplication.getInstance(), msg, Toast.LENGTH_SHORT).show();
    }
}
