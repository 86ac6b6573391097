/*
 * Tracks whether the accessibility service is connected through one static field.
 * onServiceConnected sets it and broadcasts ACTION_CONNECT, onUnbind clears it and broadcasts
 * ACTION_DISCONNECT, and isAccessibilityEnabled reads it. Accessibility events and interrupts are
 * ignored.
 */
package com.quarerel.mingpianzanlike;

import android.accessibilityservice.AccessibilityService;
import android.content.Intent;
import android.view.accessibility.AccessibilityEvent;

import com.quarerel.mingpianzanlike.util.L;

/**
 * The app's accessibility service. It reports when the system connects and unbinds it, so
 * MainNewActivity can show or close its prompt.
 */
public class QiangHongBaoService extends AccessibilityService {

    public static final String ACTION_CONNECT = "com.quarerel.robmoney.ACCESSBILITY_CONNECT";
    public static final String ACTION_DISCONNECT = "com.quarerel.robmoney.ACCESSBILITY_DISCONNECT";

    /**
     * The connected service, or null while it is not connected.
     */
    private static QiangHongBaoService service;

    /**
     * Whether the service is connected now.
     */
    public static boolean isAccessibilityEnabled() {
        return service != null;
    }

    @Override
    protected void onServiceConnected() {
        super.onServiceConnected();
        // Set before the broadcast, so a receiver that calls isAccessibilityEnabled already sees
        // true.
        service = this;
        L.log("QiangHongBaoService connected");
        sendBroadcast(new Intent(ACTION_CONNECT));
    }

    @Override
    public void onAccessibilityEvent(AccessibilityEvent event) {
    }

    @Override
    public void onInterrupt() {
    }

    @Override
    public boolean onUnbind(Intent intent) {
        // Cleared before the broadcast for the same reason, so receivers already see false.
        service = null;
        L.log("QiangHongBaoService unbound");
        sendBroadcast(new Intent(ACTION_DISCONNECT));
        return super.onUnbind(intent);
    }
}
