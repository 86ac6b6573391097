// Stand-in for MPermissions (com.zhy.m.permission); not served by any registry here, written from this app's calls.
package com.zhy.m.permission;

import android.content.pm.PackageManager;
import android.support.v4.app.Fragment;
import android.support.v4.content.ContextCompat;

import java.util.ArrayList;
import java.util.List;

/**
 * Stand-in for MPermissions: runtime permission requests for a support Fragment. The outcome goes
 * to the fragment's &lt;Class&gt;$$PermissionProxy, which calls its grant or denied method.
 */
public class MPermissions {

    /** Asks for the permissions not yet granted; when all are granted already, calls grant at once. */
    public static void requestPermissions(Fragment fragment, int requestCode, String... permissions) {
        List<String> missing = new ArrayList<>();
        for (String permission : permissions) {
            if (ContextCompat.checkSelfPermission(fragment.getContext(), permission)
                    != PackageManager.PERMISSION_GRANTED) {
                missing.add(permission);
            }
        }
        if (missing.isEmpty()) {
            proxyOf(fragment).grant(fragment, requestCode);
        } else {
            fragment.requestPermissions(missing.toArray(new String[missing.size()]), requestCode);
        }
    }

    /** Calls grant when every permission was granted, else denied. */
    public static void onRequestPermissionsResult(Fragment fragment, int requestCode, String[] permissions,
                                                  int[] grantResults) {
        boolean granted = grantResults.length > 0;
        for (int result : grantResults) {
            if (result != PackageManager.PERMISSION_GRANTED) {
                granted = false;
            }
        }
        if (granted) {
            proxyOf(fragment).grant(fragment, requestCode);
        } else {
            proxyOf(fragment).denied(fragment, requestCode);
        }
    }

    @SuppressWarnings("unchecked")
    private static PermissionProxy<Object> proxyOf(Object target) {
        try {
            return (PermissionProxy<Object>) Class.forName(target.getClass().getName() + "$$PermissionProxy")
                    .newInstance();
        } catch (Exception e) {
            throw new RuntimeException("no PermissionProxy for " + target.getClass().getName(), e);
        }
    }
}
