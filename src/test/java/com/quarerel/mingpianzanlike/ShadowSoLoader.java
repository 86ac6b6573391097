/*
 * Replaces SoLoader.init with a no-op under Robolectric, so startup code that calls it runs on the
 * host without scanning for native libraries.
 */
package com.quarerel.mingpianzanlike;

import android.content.Context;

import com.facebook.soloader.SoLoader;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;

/**
 * Host side: Robolectric gives the app no native library folder, so SoLoader.init, which
 * Fresco.initialize calls, has nothing to scan there.
 */
@Implements(SoLoader.class)
public class ShadowSoLoader {

    @Implementation
    protected static void init(Context context, int flags) {
    }
}
