/*
 * Checks that the home tile labelled 只赞好友 opens CloseGGActivity, and that each of that page's four
 * buttons does its job. The test starts from the real home screen and clicks the tile's row. It
 * then builds the page from the intent that click recorded. WeChat and Alipay each show a dialog
 * with their own image, while the example button first asks for a style and shows the image for
 * that style. The contact button only starts a QQ view intent once a package with QQ's name is
 * installed in Robolectric's package manager.
 */
package com.quarerel.mingpianzanlike;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.os.Looper;
import android.support.v7.app.AlertDialog;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Job 9: the close-ads page (CloseGGActivity) and its four actions. */
@RunWith(RobolectricTestRunner.class)
public class CloseGGActivityTest {

    /** From the home tile 只赞好友: WeChat and Alipay show their QR dialogs, the example dialog its image by style, contact opens QQ. */
    @Test
    public void fourActionsOpenTheirDialogsOrIntent() {
        // setup() runs create, start and resume; the idle afterwards runs posted work so the home
        // list has its rows before they are searched.
        Activity home = Robolectric.buildActivity(MainNewActivity.class).setup().get();
        idle();
        View tile = findText(home.getWindow().getDecorView(), "只赞好友");
        // Climbs from the label to the RecyclerView's direct child, the row item view, which is
        // what gets clicked; if the label is not found, tile is null and this line throws.
        while (!(tile.getParent() instanceof RecyclerView)) {
            tile = (View) tile.getParent();
        }
        tile.performClick();
        Intent next = shadowOf(home).getNextStartedActivity();
        assertEquals(CloseGGActivity.class.getName(), next.getComponent().getClassName());
        // The page is built from the captured intent, so it sees exactly what the tile sent.
        CloseGGActivity page = Robolectric.buildActivity(CloseGGActivity.class, next).setup().get();

        // WeChat and Alipay pass a null style because their dialog shows straight away; showimg
        // opens a list, where item 0 gives the WeChat example and item 1 the Alipay one.
        assertEquals(R.mipmap.about, shownImage(page, R.id.wechar, null));
        assertEquals(R.mipmap.aboutalipay, shownImage(page, R.id.alipay, null));
        assertEquals(R.mipmap.wecharpaydemo, shownImage(page, R.id.showimg, 0));
        assertEquals(R.mipmap.alipaydemo, shownImage(page, R.id.showimg, 1));

        page.findViewById(R.id.callauthor).performClick();
        idle();
        // Without QQ installed the click only shows this toast and starts nothing.
        assertEquals("本机未安装QQ应用", ShadowToast.getTextOfLatestToast());
        assertNull(shadowOf(page).getNextStartedActivity());
        PackageInfo qq = new PackageInfo();
        qq.packageName = "com.tencent.mobileqq";
        // Registering a package with QQ's name is enough for the same click to start an
        // ACTION_VIEW intent.
        shadowOf(page.getPackageManager()).installPackage(qq);
        page.findViewById(R.id.callauthor).performClick();
        idle();
        assertEquals(Intent.ACTION_VIEW, shadowOf(page).getNextStartedActivity().getAction());
    }

    /** Clicks the button (picking the style item when given) and returns the image resource of the dialog then showing. */
    private static int shownImage(CloseGGActivity page, int button, Integer style) {
        // Each button's dialog is opened fresh, and the idle lets it show before it is inspected.
        page.findViewById(button).performClick();
        idle();
        if (style != null) {
            ((AlertDialog) ShadowDialog.getLatestDialog()).getListView().performItemClick(null, style, style);
            idle();
        }
        // After a style is picked, the latest dialog is the image dialog, not the style list.
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        // The dialog's content is either the ImageView itself or a layout holding it as tipimg, so
        // both shapes are handled.
        View content = ((ViewGroup) dialog.findViewById(android.R.id.content)).getChildAt(0);
        ImageView image = content instanceof ImageView ? (ImageView) content : (ImageView) content.findViewById(R.id.tipimg);
        // Dismissed so that dialogs do not pile up across the four calls.
        dialog.dismiss();
        // The shadow drawable records the resource it was inflated from, which is compared with
        // the mipmap ids.
        return shadowOf(image.getDrawable()).getCreatedFromResId();
    }

    /**
     * Depth-first search for the first TextView whose whole text equals the given text; returns
     * null if there is none.
     */
    private static View findText(View view, String text) {
        if (view instanceof TextView && text.equals(((TextView) view).getText().toString())) {
            return view;
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                View found = findText(((ViewGroup) view).getChildAt(i), text);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    /**
     * Runs every task queued on the main looper, so that clicks, toasts and started dialogs take
     * effect before the asserts.
     */
    private static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }
}
