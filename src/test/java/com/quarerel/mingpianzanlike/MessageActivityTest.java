/*
 * Checks the notifications list. Each test writes the MessageBean table as JSON under files/bmob,
 * opens MessageActivity, idles the main looper so the load finishes, and flattens the visible
 * texts of the list into one "|"-joined string for comparison. The unread count the screen stores
 * is read back through SettingInfo.
 */
package com.quarerel.mingpianzanlike;

import android.app.Application;
import android.os.Looper;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.quarerel.mingpianzanlike.util.SettingInfo;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.nio.file.Files;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

/** Job 5: the notifications list from the Bmob MessageBean table. */
@RunWith(RobolectricTestRunner.class)
public class MessageActivityTest {
    /**
     * Three rows in mixed order, so the newest-first sort is visible in the result.
     */
    private static final String ROWS = "[{\"title\":\"旧\",\"updatedAt\":\"2020-01-01 10:00:00\"},"
            + "{\"title\":\"新\",\"updatedAt\":\"2020-03-01 10:00:00\"},"
            + "{\"title\":\"中\",\"updatedAt\":\"2020-02-01 10:00:00\"}]";
    private final Application app = RuntimeEnvironment.getApplication();

    /** The rows show newest first and their number is stored as the unread count. */
    @Test
    public void listsMessagesNewestFirstAndStoresUnreadCount() throws Exception {
        table(ROWS);
        MessageActivity messages = open();
        // Each row contributes its title, then its updatedAt, newest row first.
        assertEquals("|新|2020-03-01 10:00:00|中|2020-02-01 10:00:00|旧|2020-01-01 10:00:00", texts(messages));
        assertEquals(3, SettingInfo.getInstance().loadUnreadCount(app));
    }

    /** No rows: the empty view; an unreadable table: a toast and the error view, whose tap loads again. */
    @Test
    public void emptyAndErrorViewsAndRetry() throws Exception {
        // Before table is called in this test there are no rows, so only the empty view shows and
        // the stored count is zero.
        assertEquals("|暂无通知", texts(open()));
        assertEquals(0, SettingInfo.getInstance().loadUnreadCount(app));

        // Truncated JSON makes the load fail, giving the toast and the error view.
        table("[{\"title\":");
        MessageActivity messages = open();
        assertEquals("获取通知失败，请重新获取", ShadowToast.getTextOfLatestToast());
        assertEquals("|获取失败，点击重试", texts(messages));
        table(ROWS);
        ((ViewGroup) ((RecyclerView) messages.findViewById(R.id.rv_list)).getChildAt(0)).getChildAt(0).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("|新|2020-03-01 10:00:00|中|2020-02-01 10:00:00|旧|2020-01-01 10:00:00", texts(messages));
    }

    /**
     * Overwrites files/bmob/MessageBean.json, creating the folder first.
     */
    private void table(String json) throws Exception {
        File file = new File(app.getFilesDir(), "bmob/MessageBean.json");
        file.getParentFile().mkdirs();
        Files.write(file.toPath(), json.getBytes("UTF-8"));
    }

    private static MessageActivity open() {
        MessageActivity messages = Robolectric.buildActivity(MessageActivity.class).setup().get();
        // Idling runs work posted during startup before the caller reads the list.
        shadowOf(Looper.getMainLooper()).idle();
        return messages;
    }

    /** The visible texts of the list, in order. */
    private static String texts(MessageActivity messages) {
        View list = messages.findViewById(R.id.rv_list);
        // The list is laid out at a fixed size so RecyclerView creates and binds its rows; without
        // this it has no children to read.
        list.measure(View.MeasureSpec.makeMeasureSpec(1000, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(10000, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1000, 10000);
        StringBuilder out = new StringBuilder();
        collect(list, out);
        return out.toString();
    }

    /**
     * Depth-first over visible views only: a TextView appends "|" and its text, a visible group
     * recurses, and a hidden group hides everything below it; a row with a title and a time gives
     * "|title|time".
     */
    private static void collect(View view, StringBuilder out) {
        if (view.getVisibility() == View.VISIBLE && view instanceof TextView) {
            out.append('|').append(((TextView) view).getText());
        } else if (view.getVisibility() == View.VISIBLE && view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                collect(((ViewGroup) view).getChildAt(i), out);
            }
        }
    }
}
