/*
 * Reports a fixed flag: isEnabled ignores its context and always returns true.
 */
package com.quarerel.mingpianzanlike;

import android.content.Context;

public final class UmengConfig {

    private UmengConfig(){}

    public static boolean isEnabled(Context context) {
        return true;
    }

}
