/*
 * Shows a two-tab screen that swaps a text fragment and a video fragment inside the content frame.
 * When the config's myssp is "tengxun", Constants.txAppId is longer than two characters and the
 * user is not a VIP, it loads a banner ad once in onCreate and requests an interstitial ad on each
 * onResume. The config is read once in onCreate and reused by onResume, and the banner view is
 * destroyed in onDestroy.
 */
package com.quarerel.mingpianzanlike;

import android.os.Bundle;
import android.support.design.widget.TabLayout;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.quarerel.mingpianzanlike.fragments.UseTextFragment;
import com.quarerel.mingpianzanlike.fragments.UseVideoFragment;
import com.quarerel.mingpianzanlike.model.MyConfig;
import com.quarerel.mingpianzanlike.util.Constants;
import com.quarerel.mingpianzanlike.util.L;
import com.qq.e.ads.banner.ADSize;
import com.qq.e.ads.banner.AbstractBannerADListener;
import com.qq.e.ads.banner.BannerView;
import com.qq.e.ads.interstitial.InterstitialAD;
import com.qq.e.ads.interstitial.InterstitialADListener;
import com.qq.e.comm.util.AdError;

public class UseActivity extends BaseActivity {
    @BindView(R.id.content)
    FrameLayout content;
    @BindView(R.id.tab)
    TabLayout tabLayout;
    /**
     * Each fragment is created on first selection and then kept, so switching tabs hides and shows
     * the same instance instead of recreating it.
     */
    UseTextFragment textFragment;
    UseVideoFragment videoFragment;
    private FragmentManager fragmentManager;
    LinearLayout bannerContainer;
    BannerView bannerView;
    /**
     * Read once in onCreate; when it is null, neither ad path runs, in onCreate or in onResume.
     */
    private MyConfig config;
    /**
     * Built at most once by getInterstitialAD and reused on every later resume.
     */
    InterstitialAD interstitialAD;
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_use);
        ButterKnife.bind(this);
        fragmentManager = getSupportFragmentManager();
        // Shows the text fragment before any tab exists; the listener below is attached only after
        // the tabs are added, so selecting the first added tab does not call showTab a second
        // time.
        showTab(0);
        // Tab order must match showTab: index 0 is the text fragment, index 1 the video fragment.
        tabLayout.addTab(tabLayout.newTab().setText("文字介绍"));
        tabLayout.addTab(tabLayout.newTab().setText("视频介绍"));
        tabLayout.setTabMode(TabLayout.MODE_FIXED);
        tabLayout.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                int position = tab.getPosition();
                showTab(position);
            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {

            }

            @Override
            public void onTabReselected(TabLayout.Tab tab) {

            }
        });

        // Looked up before loadBannerAD runs, because initBanner adds the banner view to this
        // container.
        bannerContainer = findViewById(R.id.bannerContainer);
        config = MyApplication.getInstance().getConfig();
        if(config!=null) {
            String myssp = config.getMyssp();
            L.log("Constants.txAppId：" + Constants.txAppId);
            L.log("MyApplication.getInstant().isVip()：" + MyApplication.getInstance().isVip());
            L.log("myssp：" + myssp);
            // All three must hold: for example, a txAppId of exactly two characters, or a VIP
            // user, skips the banner. equals is called on the literal, so a null myssp simply
            // fails the test.
            if ("tengxun".equals(myssp) && (Constants.txAppId.length() > 2) && !MyApplication.getInstance().isVip()) {
                loadBannerAD();
            }
        }

    }

    /**
     * Hides every other existing fragment, then adds the chosen one on first use or shows it
     * again. A position other than 0 or 1 hides both and shows nothing. commitAllowingStateLoss
     * lets this commit run even after state has been saved.
     */
    private void showTab(int position) {
        FragmentTransaction manager = fragmentManager.beginTransaction();
        hideOtherTabs(manager, position);
        switch (position) {
            case 0:
                if (textFragment == null) {
                    textFragment = new UseTextFragment();
                    manager.add(R.id.content, textFragment);
                } else {
                    manager.show(textFragment);
                }
                break;
            case 1:
                if (videoFragment == null) {
                    videoFragment = new UseVideoFragment();
                    manager.add(R.id.content, videoFragment);
                } else {
                    manager.show(videoFragment);
                }
                break;
        }
        manager.commitAllowingStateLoss();
    }

    /**
     * Only fragments that already exist are hidden, and the one for position is skipped so the
     * show in the same transaction wins.
     */
    private void hideOtherTabs(FragmentTransaction manager, int position) {
        if (textFragment != null && position != 0) {
            manager.hide(textFragment);
        }
        if (videoFragment != null && position != 1) {
            manager.hide(videoFragment);
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        if (config != null) {
            // Same test as the banner check in onCreate, but it runs on every resume, so each
            // return to this screen requests another interstitial.
            if ("tengxun".equals(config.getMyssp()) && (Constants.txAppId.length() > 2) && !MyApplication.getInstance().isVip()) {
                initInterstitial();
            }
        }

        // Counted on every resume, whether or not an ad was requested.
        MyApplication.getInstance().incrementShowFlag();
    }


    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Any exception from destroy is swallowed so teardown continues; clearing the field stops
        // a second destroy on the same view.
        try {
            if (bannerView != null) {
                bannerView.destroy();
                bannerView = null;
            }
        } catch (Exception e) {}
    }


    // 加载banner广告
    private void loadBannerAD() {
        L.log("加载腾讯广告");
        // initBanner must run first because it assigns bannerView; a failure while loading is only
        // printed.
        initBanner();
        try {
            if (bannerView != null) {
                bannerView.loadAD();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    // 创建广告控件
    private void initBanner() {
        // Uses the app id and banner position id from Constants; setRefresh(30) passes the
        // rotation setting to the SDK.
        bannerView = new BannerView(this, ADSize.BANNER, Constants.txAppId, Constants.txBannerPosId);
        bannerView.setRefresh(30);
        bannerView.setADListener(new AbstractBannerADListener() {
            @Override
            public void onNoAD(AdError adError) {
                // When no ad is returned, the banner requests again at once, before logging. The
                // logging sits in a try so a failure while reading adError cannot escape the
                // callback.
                bannerView.loadAD();
                try {
                    L.log("AD_DEMO", "BannerNoAD，getErrorCode=" + adError.getErrorCode());
                    L.log("AD_DEMO", "BannerNoAD，getErrorMsg=" + adError.getErrorMsg());
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onADReceiv() {
                L.log("AD_DEMO", "ONBannerReceive");
            }

            @Override
            public void onADExposure() {}

            @Override
            public void onADClosed() {}

            @Override
            public void onADClicked() {

            }


            @Override
            public void onADLeftApplication() {
            }


            @Override
            public void onADOpenOverlay() {}

            @Override
            public void onADCloseOverlay() {}
        });
        // Added to the container right away, before any ad has arrived.
        bannerContainer.addView(bannerView);
    }

    /**
     * Sets a fresh listener on the shared InterstitialAD on each call and then starts a load; the
     * ad is shown only from onADReceive, after a load succeeds.
     */
    private void initInterstitial() {
        // 加载插屏广告
        getInterstitialAD().setADListener(new InterstitialADListener() {
            @Override
            public void onADReceive() {
                L.log("AD_DEMO", "onADReceive");
                // 下面这个方法很重要
                interstitialAD.show();
            }

            @Override
            public void onNoAD(AdError adError) {
                try {
                    L.log("AD_DEMO", "BannerNoAD，getErrorCode=" + adError.getErrorCode());
                    L.log("AD_DEMO", "BannerNoAD，getErrorMsg=" + adError.getErrorMsg());
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onADOpened() {}

            @Override
            public void onADExposure() {}

            @Override
            public void onADClicked() {}

            @Override
            public void onADLeftApplication() {}

            @Override
            public void onADClosed() {}
        });
        interstitialAD.loadAD();
    }

    /**
     * Builds the single InterstitialAD on first use with the app id and interstitial position id;
     * later calls return the same object.
     */
    private InterstitialAD getInterstitialAD() {
        if (interstitialAD == null) {
            interstitialAD = new InterstitialAD(this, Constants.txAppId, Constants.txInterstitialPosId);
        }
        return interstitialAD;
    }

}
