// Stand-in for the Tencent GDT ad SDK (com.qq.e): answers "no ad"; not served by any registry here, written from this app's calls.
package com.qq.e.ads.banner;

/**
 * Stand-in for the Tencent GDT ad SDK: the base class the app's banner listeners extend.
 */
public abstract class AbstractBannerADListener implements BannerADListener {
}
