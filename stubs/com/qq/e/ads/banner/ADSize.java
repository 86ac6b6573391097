// Stand-in for the Tencent GDT ad SDK (com.qq.e): answers "no ad"; not served by any registry here, written from this app's calls.
package com.qq.e.ads.banner;

/**
 * Stand-in for the Tencent GDT ad SDK: the banner size.
 */
public enum ADSize {
    BANNER
}
