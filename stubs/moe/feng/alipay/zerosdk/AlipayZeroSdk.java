// Stand-in for AlipayZeroSdk (moe.feng.alipay.zerosdk); not served by any registry here, written from this app's calls.
package moe.feng.alipay.zerosdk;

import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;

/**
 * Stand-in for AlipayZeroSdk, with the two static calls as CloseGGActivity makes them:
 * a(context) says whether the Alipay app is installed; a(context, payCode) opens the pay code
 * (a link) in the Alipay app.
 */
public class AlipayZeroSdk {
    private static final String ALIPAY_PACKAGE = "com.eg.android.AlipayGphone";

    public static boolean a(Context context) {
        try {
            context.getPackageManager().getPackageInfo(ALIPAY_PACKAGE, 0);
            return true;
        } catch (PackageManager.NameNotFoundException e) {
            return false;
        }
    }

    public static void a(Context context, String payCode) {
        Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(payCode));
        intent.setPackage(ALIPAY_PACKAGE);
        context.startActivity(intent);
    }
}
