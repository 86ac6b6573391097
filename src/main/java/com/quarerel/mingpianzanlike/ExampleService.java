/*
 * A started service that only logs the integer cmd extra of each start request. It asks to be
 * restarted after it is killed and offers no binding.
 */
package com.quarerel.mingpianzanlike;

import android.app.Service;
import android.content.Intent;
import android.os.IBinder;

import com.quarerel.mingpianzanlike.util.L;

/**
 * Started by MainNewActivity with the extra "cmd" (0); it keeps running until it is stopped.
 */
public class ExampleService extends Service {

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        // The intent is null when the system restarts a sticky service, so cmd falls back to 0.
        int cmd = intent == null ? 0 : intent.getIntExtra("cmd", 0);
        L.log("ExampleService cmd:" + cmd);
        // The system restarts the service after it is killed.
        return START_STICKY;
    }

    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }
}
