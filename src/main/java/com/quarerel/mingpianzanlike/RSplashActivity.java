/*
 * Shows a Baidu SplashAd in the splash container, with this activity as its listener, and then
 * hands over to MainNewActivity. A failed ad opens main at once. A dismissed ad goes through next,
 * which uses canJump so that main opens only while the activity is in the foreground.
 */
package com.quarerel.mingpianzanlike;

import android.content.Intent;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.ViewGroup;

import com.baidu.mobads.SplashAd;
import com.baidu.mobads.SplashAdListener;
import com.quarerel.mingpianzanlike.util.Constants;
import com.quarerel.mingpianzanlike.util.L;

/**
 * Baidu splash screen for the "baidu" route of SplashActivity. When the ad is dismissed or none
 * comes back, MainNewActivity opens and this activity finishes.
 */
public class RSplashActivity extends BaseActivity implements SplashAdListener {

    private ViewGroup splashContainer;
    /**
     * Set on resume and cleared on pause; a dismissal while paused opens main on the next resume.
     */
    public boolean canJump = false;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_splash);
        splashContainer = (ViewGroup) findViewById(R.id.splash_container);
        new SplashAd(this, splashContainer, this, Constants.baiduSplashPosId, true);
    }

    @Override
    public void onAdPresent() {
        L.log("RSplash onAdPresent");
    }

    @Override
    public void onAdDismissed() {
        L.log("RSplash onAdDismissed");
        next();
    }

    @Override
    public void onAdFailed(String reason) {
        L.log("RSplash onAdFailed " + reason);
        openMain();
    }

    @Override
    public void onAdClick() {
        L.log("RSplash onAdClick");
    }

    /**
     * Example: if the ad is dismissed while the activity is resumed, canJump is true and main
     * opens. If it is dismissed while paused, canJump is false, so next only sets it to true;
     * onResume then calls next again, which opens main.
     */
    private void next() {
        if (canJump) {
            openMain();
        } else {
            canJump = true;
        }
    }

    private void openMain() {
        startActivity(new Intent(this, MainNewActivity.class));
        finish();
    }

    @Override
    protected void onPause() {
        super.onPause();
        canJump = false;
    }

    @Override
    protected void onResume() {
        super.onResume();
        if (canJump) {
            next();
        }
        // Set to true after the check, so a first resume with no pending dismissal only prepares
        // for the next dismissal.
        canJump = true;
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Back is consumed while the splash is showing.
        if (keyCode == KeyEvent.KEYCODE_BACK || keyCode == KeyEvent.KEYCODE_HOME) {
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }
}
