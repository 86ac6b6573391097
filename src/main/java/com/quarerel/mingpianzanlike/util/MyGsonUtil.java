/*
 * Static JSON helpers that share one Gson instance. Gson instances are thread-safe, so the shared
 * field can be used from any thread.
 */
package com.quarerel.mingpianzanlike.util;

import com.google.gson.Gson;

/**
 * Gson 工具类
 */
public class MyGsonUtil {
    private static final Gson gson = new Gson();

    public static String toJson(Object object) {
        return gson.toJson(object);
    }

    /**
     * A null json gives null.
     */
    public static <T> T fromJson(String json, Class<T> cls) {
        // Throws Gson's JsonSyntaxException when the text cannot be parsed into cls.
        return gson.fromJson(json, cls);
    }
}
