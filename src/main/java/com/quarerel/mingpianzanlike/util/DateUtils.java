/*
 * Two static helpers that compare a millisecond stamp with the current clock. Both swallow parse
 * errors and return a fixed fallback instead.
 */
package com.quarerel.mingpianzanlike.util;

/**
 * Works on stamps written as "" + milliseconds, as SplashActivity stores the config's datetime.
 */
public class DateUtils {
    /**
     * 24 × 60 × 60 × 1000 = 86,400,000 ms.
     */
    private static final long DAY_MILLIS = 24L * 60 * 60 * 1000;

    /**
     * True once a day has passed since the stamp. A null or unreadable stamp counts as expired,
     * so the config is fetched again.
     */
    public static boolean isExpired(String datetime) {
        try {
            // Example: a stamp 90,000,000 ms old gives 90,000,000 ≥ 86,400,000, so true. A stamp
            // in the future gives a negative difference, so false.
            return System.currentTimeMillis() - Long.parseLong(datetime) >= DAY_MILLIS;
        } catch (Exception e) {
            return true;
        }
    }

    /**
     * Whole days since the stamp; 0 for a null or unreadable one.
     */
    public static long daysSince(String datetime) {
        try {
            // Division truncates toward zero: 2.9 days gives 2, half a day in the future gives 0,
            // and 1.5 days in the future gives -1.
            return (System.currentTimeMillis() - Long.parseLong(datetime)) / DAY_MILLIS;
        } catch (Exception e) {
            return 0;
        }
    }
}
