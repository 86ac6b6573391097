// Stand-in for the Tencent GDT ad SDK (com.qq.e): answers "no ad"; not served by any registry here, written from this app's calls.
package com.qq.e.ads.nativ;

import android.content.Context;
import android.view.View;

/**
 * Stand-in for the Tencent GDT ad SDK: the view of one native express ad, a plain hidden View.
 * The NativeExpressAD stand-in never delivers one (there are no ads here).
 */
public class NativeExpressADView extends View {
    public NativeExpressADView(Context context) {
        super(context);
        setVisibility(GONE);
    }

    public void render() {
    }

    public void destroy() {
    }
}
