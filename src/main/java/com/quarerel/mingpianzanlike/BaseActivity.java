/*
 * Shared helpers for the app's activities. They show a short toast and return the installed
 * version name, read from PackageManager, and the version code, read through MyUtil.
 */
package com.quarerel.mingpianzanlike;

import android.content.pm.PackageManager;
import android.support.v7.app.AppCompatActivity;
import android.widget.Toast;

import com.quarerel.mingpianzanlike.util.MyUtil;

/**
 * Parent of the app's activities: a short toast and the installed version.
 */
public class BaseActivity extends AppCompatActivity {

    /**
     * 弹出提示
     */
    public void showToast(String msg) {
        Toast.makeText(this, msg, Toast.LENGTH_SHORT).show();
    }

    /**
     * Returns an empty string if the package lookup fails.
     */
    public String getVersionName() {
        // The lookup is for this app's own package name, with no extra flags.
        try {
            return getPackageManager().getPackageInfo(getPackageName(), 0).versionName;
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }
        return "";
    }

    public int getVersionCode() {
        return MyUtil.getVersionCode(this);
    }
}
