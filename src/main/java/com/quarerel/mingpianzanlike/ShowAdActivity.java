/*
 * Shows a full-screen splash ad when the app config selects that provider, and otherwise closes at
 * once. The ad is requested by building a SplashAD whose listener is this activity. Its callbacks
 * reveal the skip view, update the countdown, retry with built-in ids on one error code, and close
 * the screen when the ad ends or fails. The canFinish flag, toggled by onPause and onResume, makes
 * the screen close only while it is in the foreground.
 */
package com.quarerel.mingpianzanlike;

import android.app.Activity;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.quarerel.mingpianzanlike.model.MyConfig;
import com.quarerel.mingpianzanlike.util.Constants;
import com.quarerel.mingpianzanlike.util.L;
import com.quarerel.mingpianzanlike.util.MyUtil;
import com.qq.e.ads.splash.SplashAD;
import com.qq.e.ads.splash.SplashADListener;
import com.qq.e.comm.util.AdError;

/**
 * 开屏展示页
 */
public class ShowAdActivity extends BaseActivity implements SplashADListener {

    private static final String EMPTY_STRING = "";
    private ViewGroup splashContainer;
    private ImageView splashHolder;
    private TextView skipView;
    private final int initialState = 0;
    private SplashAD splashAd;

    @Override
    protected void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        setContentView(R.layout.activity_splash);
        splashContainer = (ViewGroup) findViewById(R.id.splash_container);
        skipView = (TextView) findViewById(R.id.skip_view);
        splashHolder = (ImageView) findViewById(R.id.splash_holder);
        displayMode = MyUtil.getDisplayMode(this);
        loadSplashAd();
    }

    /**
     * Set true on resume and false on pause. If the ad is dismissed while paused,
     * finishIfDismissed only sets the flag, and the next onResume sees true and closes. If it is
     * dismissed in the foreground, the flag is already true and the screen closes straight away.
     */
    public boolean canFinish; //判断当前的activity能否被finish了
    int displayMode = 0;
    int retryCount = 0;

    /**
     * 加载开屏广告
     */
    private void loadSplashAd() {
        MyConfig config = MyApplication.getInstance().getConfig();
        String ms = config.getMyssp();
        if ("tengxun".equals(ms)) {
            showSplashAd(this, splashContainer, skipView, config.getTxappid(), config.getTxSplashPosID(), this, 5000);
        } else {
            closeActivity();
        }
    }

    private void showSplashAd(final Activity activity, final ViewGroup adContainer,
                              final View skipContainer,
                              final String appId,
                              final String posId,
                              final SplashADListener listener, final int fetchDelay) {
        // Construction is the only request made here; results come back through the
        // SplashADListener methods of this class, with fetchDelay passed as 5000.
        splashAd = new SplashAD(activity, adContainer, skipContainer, appId, posId, listener, fetchDelay);
    }

    @Override
    public void onADPresent() {
        L.log("AD_DEMO", "SplashADPresent");
        skipView.setVisibility(View.VISIBLE);
        splashHolder.setVisibility(View.INVISIBLE);
    }

    @Override
    public void onADClicked() {
        L.log("AD_DEMO", "SplashADClicked");
    }

    /**
     * 倒计时回调，返回广告还将被展示的剩余时间。
     *
     * @param millisUntilFinished 剩余毫秒数
     */
    @Override
    public void onADTick(long millisUntilFinished) {
        L.log("AD_DEMO", "SplashADTick " + millisUntilFinished + "");
        // The remaining time is rounded to whole seconds, for example 2600 ms gives
        // Math.round(2.6f) = 3.
        skipView.setText(String.format("", Math.round(millisUntilFinished / 1000f)));
    }

    @Override
    public void onADDismissed() {
        L.log("AD_DEMO", "SplashADDismissed");
        finishIfDismissed();
    }

    @Override
    public void onNoAD(AdError error) {
        if (error != null) {
            int eCode = error.getErrorCode();
            L.log("AD_DEMO", "LoadSplashADFail, eCode=" + eCode);
            L.log("AD_DEMO", "LoadSplashADFail, eCode=" + error.getErrorMsg());
            // Error 501 retries with the ids in Constants. Since the check runs before the
            // increment, 51 retries happen and the 52nd such failure closes the screen.
            if (eCode == 501) {
                if (retryCount > 50) {
                    closeActivity();
                } else {
                    retryCount++;
                    L.log("");
                    // 用默认广告位重试
                    showSplashAd(this, splashContainer, skipView, Constants.txAppId, Constants.txSplashPosId, this, 5000);
                }
            } else {
                closeActivity();
            }
        } else {
            closeActivity();
        }
    }

    private void finishIfDismissed() {
        if (canFinish) {
            closeActivity();
        } else {
            canFinish = true;
        }
    }

    private void closeActivity() {
        finish();
    }

    @Override
    public void onPause() {
        super.onPause();
        canFinish = false;
    }

    @Override
    protected void onResume() {
        super.onResume();
        if (canFinish) {
            finishIfDismissed();
        }
        canFinish = true;
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Consuming back and home presses keeps these keys from leaving the splash before the ad
        // flow ends.
        if (keyCode == KeyEvent.KEYCODE_BACK || keyCode == KeyEvent.KEYCODE_HOME) {
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }
}
