/*
 * Static, stateless helpers: two read the app's own package data through PackageManager, and two
 * read or set the screen orientation.
 */
package com.quarerel.mingpianzanlike.util;

import android.app.Activity;
import android.content.Context;
import android.content.pm.ActivityInfo;
import android.content.pm.PackageManager;

/**
 * App-wide helpers: version, channel and screen mode.
 */
public class MyUtil {

    /**
     * The installed versionCode; 0 if the package lookup fails.
     */
    public static int getVersionCode(Context context) {
        try {
            // Looks up the app's own package, so the lookup is expected to succeed, and 0 marks
            // the failure case.
            return context.getPackageManager().getPackageInfo(context.getPackageName(), 0).versionCode;
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }
        return 0;
    }

    /**
     * The channel from the manifest's UMENG_CHANNEL meta-data; "" if the package lookup fails.
     */
    public static String getChannel(Context context) {
        try {
            // metaData is filled only because GET_META_DATA is passed. A missing UMENG_CHANNEL key
            // makes getString return null, not "".
            return context.getPackageManager().getApplicationInfo(context.getPackageName(),
                    PackageManager.GET_META_DATA).metaData.getString("UMENG_CHANNEL");
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }
        return "";
    }

    /**
     * The current screen orientation, a Configuration.ORIENTATION_* value.
     */
    public static int getDisplayMode(Context context) {
        return context.getResources().getConfiguration().orientation;
    }

    /**
     * Keeps the activity in portrait.
     */
    public static void initActivity(Activity activity) {
        // Requesting portrait while the activity is in landscape triggers a configuration change,
        // which can recreate the activity.
        activity.setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
    }
}
