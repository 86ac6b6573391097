// Stand-in for the Tencent GDT ad SDK (com.qq.e): answers "no ad"; not served by any registry here, written from this app's calls.
package com.qq.e.ads.nativ;

/**
 * Stand-in for the Tencent GDT ad SDK: the size of a native express ad (width and height in dp).
 */
public class ADSize {
    public ADSize(int width, int height) {
    }
}
