/*
 * Stores one flag, whether the disclaimer was accepted, in the private preferences file named
 * config. It reads false until setAgreed writes it.
 */
package com.quarerel.mingpianzanlike;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * Whether the disclaimer has been accepted, kept in SharedPreferences.
 */
public class Config {
    private static final String PREFS_NAME = "config";
    private static final String KEY_AGREED = "agreed";
    private final SharedPreferences sp;

    private Config(Context context) {
        sp = context.getSharedPreferences(PREFS_NAME, Context.MODE_PRIVATE);
    }

    public static Config getInstance(Context context) {
        // Each call builds a new wrapper around the same preferences file, so there is no shared
        // instance to keep.
        return new Config(context);
    }

    public boolean isAgreed() {
        return sp.getBoolean(KEY_AGREED, false);
    }

    public void setAgreed(boolean agreed) {
        // commit writes synchronously on the calling thread, so an isAgreed call right after it
        // sees the new value.
        sp.edit().putBoolean(KEY_AGREED, agreed).commit();
    }
}
