/*
 * Checks the usage screen's two tabs against the config in MyApplication: the first shows the
 * description rendered from HTML, and the second hosts an X5WebView that loads the config url.
 * select taps a tab and idles the main looper so the switch applies before views are checked.
 * Loaded urls are read from the shadow of the web view's underlying android.webkit.WebView.
 */
package com.quarerel.mingpianzanlike;

import android.os.Looper;
import android.support.design.widget.TabLayout;
import android.text.Html;
import android.view.View;
import android.widget.TextView;

import com.quarerel.mingpianzanlike.model.MyConfig;
import com.quarerel.mingpianzanlike.txwebview.X5WebView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Job 3: the usage intro's text tab and video tab. */
@RunWith(RobolectricTestRunner.class)
public class UseActivityTest {

    /** The text tab shows the config description, the video tab loads the config url; tabs switch back. */
    @Test
    public void tabsShowConfigDescriptionAndLoadConfigUrl() {
        MyConfig config = new MyConfig();
        // The bold tag is rendered, so the shown text has no markup.
        config.setDescription("<b>先开启服务</b>");
        config.setUrl("http://example.com/video.html");
        MyApplication.getInstance().setConfig(config);
        UseActivity use = Robolectric.buildActivity(UseActivity.class).setup().get();
        assertEquals("先开启服务", ((TextView) use.findViewById(R.id.rightsContent)).getText().toString());

        X5WebView web = select(use, 1).findViewById(R.id.mwebview);
        // getView is cast to android.webkit.WebView because the shadow that records loaded urls
        // belongs to that class.
        assertEquals("http://example.com/video.html",
                shadowOf((android.webkit.WebView) web.getView()).getLastLoadedUrl());
        // toprelative is the "no video" panel, hidden when a url exists.
        assertEquals(View.GONE, use.findViewById(R.id.toprelative).getVisibility());
        assertTrue(web.isShown());
        assertFalse(use.findViewById(R.id.rightsContent).isShown());
        // Switching back to tab 0 hides the web view again.
        select(use, 0);
        assertTrue(use.findViewById(R.id.rightsContent).isShown());
        assertFalse(web.isShown());
    }

    /** Without description and url: the bundled text, the "no video" panel and a toast, nothing loaded. */
    @Test
    public void withoutDescriptionOrUrlShowsBundledTextAndNoVideo() {
        MyApplication.getInstance().setConfig(new MyConfig());
        UseActivity use = Robolectric.buildActivity(UseActivity.class).setup().get();
        // The fallback is the rightsContent string resource rendered through Html.fromHtml.
        assertEquals(Html.fromHtml(use.getString(R.string.rightsContent)).toString(),
                ((TextView) use.findViewById(R.id.rightsContent)).getText().toString());

        X5WebView web = select(use, 1).findViewById(R.id.mwebview);
        // Null means no url was loaded at all.
        assertNull(shadowOf((android.webkit.WebView) web.getView()).getLastLoadedUrl());
        assertEquals(View.VISIBLE, use.findViewById(R.id.toprelative).getVisibility());
        assertEquals("访问地址不存在!", ShadowToast.getTextOfLatestToast());
    }

    /**
     * Returns its argument so a call can chain into findViewById.
     */
    private static UseActivity select(UseActivity use, int tab) {
        ((TabLayout) use.findViewById(R.id.tab)).getTabAt(tab).select();
        shadowOf(Looper.getMainLooper()).idle();
        return use;
    }
}
