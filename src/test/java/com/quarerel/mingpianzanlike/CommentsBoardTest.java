/*
 * Tests the mutual-like board and the page for posting a QQ number. Each test writes the rows it
 * needs as a JSON array into files/bmob/Comments.json, which the board then shows as its Comments
 * rows. Tests that open the board from the home tile and post through MyQQActivity check that the
 * already-open board list gains the new row. Another test corrupts and then restores the file to
 * check paging after a failed load. A row's button is checked against the clipboard and against
 * the intent it starts.
 */
package com.quarerel.mingpianzanlike;

import android.app.Activity;
import android.app.Application;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.os.Looper;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Job 6: the mutual-like board (CommentsActivity, Bmob Comments) and posting a QQ number (MyQQActivity). */
@RunWith(RobolectricTestRunner.class)
public class CommentsBoardTest {

    /**
     * The application is the one context behind the data file, the clipboard and the package
     * manager used below.
     */
    private final Application app = RuntimeEnvironment.getApplication();

    /** The home tile 互赞留言 opens the board with the stored rows; an empty QQ is refused; a posted QQ refreshes the board, first. */
    @Test
    public void postedQqNumberRefreshesTheBoard() throws Exception {
        // Two rows, qq0 and qq1; qq1 has the later createdAt, so it is expected first.
        writeComments(2);
        Activity home = Robolectric.buildActivity(MainNewActivity.class).setup().get();
        idle();
        View tile = findText(home.getWindow().getDecorView(), "互赞留言");
        while (!(tile.getParent() instanceof RecyclerView)) {
            tile = (View) tile.getParent();
        }
        tile.performClick();
        Intent next = shadowOf(home).getNextStartedActivity();
        assertEquals(CommentsActivity.class.getName(), next.getComponent().getClassName());
        // The idle lets the first page load and bind before the adapter is counted.
        CommentsActivity board = Robolectric.buildActivity(CommentsActivity.class, next).setup().get();
        idle();
        RecyclerView list = board.findViewById(R.id.rv_list);
        assertEquals(2, list.getAdapter().getItemCount());
        assertEquals("QQ：qq1", rowText(list, 0));

        // The QQ menu item starts MyQQActivity, whose intent is taken to build that page.
        shadowOf(board).clickMenuItem(R.id.menu_qq);
        Intent post = shadowOf(board).getNextStartedActivity();
        MyQQActivity myQq = Robolectric.buildActivity(MyQQActivity.class, post).setup().get();
        // A click with an empty number only toasts, and the page stays open.
        myQq.findViewById(R.id.myqq_btn).performClick();
        idle();
        assertEquals("请输入QQ号码", ShadowToast.getTextOfLatestToast());
        assertFalse(myQq.isFinishing());
        ((EditText) myQq.findViewById(R.id.myqq_num)).setText(" 123456 ");
        ((EditText) myQq.findViewById(R.id.myqq_content)).setText("互赞");
        myQq.findViewById(R.id.myqq_btn).performClick();
        idle();
        assertTrue(myQq.isFinishing());
        // The same board list, never reopened, now counts 3 and shows the new post first, so
        // posting updates the open board.
        assertEquals(3, list.getAdapter().getItemCount());
        assertEquals("QQ：123456", rowText(list, 0));
    }

    /** The board pages ten rows, newest first; scrolling to the end loads the next page after them, again after a failed one. */
    @Test
    public void scrollingToTheEndLoadsTheNextPage() throws Exception {
        // Twelve rows qq0 to qq11; the first page of ten runs from qq11 down to qq2.
        File table = writeComments(12);
        RecyclerView list = Robolectric.buildActivity(CommentsActivity.class).setup().get().findViewById(R.id.rv_list);
        idle();
        assertEquals(10, list.getAdapter().getItemCount());
        assertEquals("QQ：qq11", rowText(list, 0));
        byte[] rows = Files.readAllBytes(table.toPath());
        // The table is made unreadable just before scrolling to the last row, so the next-page
        // load fails and the count stays at 10.
        Files.write(table.toPath(), "not json".getBytes(StandardCharsets.UTF_8));
        list.scrollToPosition(9);
        idle();
        assertEquals(10, list.getAdapter().getItemCount());
        // The original rows are put back, so a later load can succeed.
        Files.write(table.toPath(), rows);
        // No cached rows, so that coming back to the end binds the last row again, as after a long scroll.
        list.setItemViewCacheSize(0);
        // Scrolling to the top and back makes row 9 bind again, which triggers the load once more;
        // it now adds qq1 and qq0, giving 12.
        list.scrollToPosition(0);
        idle();
        list.scrollToPosition(9);
        idle();
        assertEquals(12, list.getAdapter().getItemCount());
        // Reaching row 11 loads nothing more, since all twelve rows are shown.
        list.scrollToPosition(11);
        idle();
        assertEquals(12, list.getAdapter().getItemCount());
        // Row 11 is qq0, the oldest row, so the second page is added after the first page.
        assertEquals("QQ：qq0", rowText(list, 11));
    }

    /** A row's button copies its QQ link; it opens the link in QQ only when QQ is installed. */
    @Test
    public void rowButtonCopiesLinkAndOpensItInQq() throws Exception {
        // A single row whose title is qq0.
        writeComments(1);
        CommentsActivity board = Robolectric.buildActivity(CommentsActivity.class).setup().get();
        idle();
        RecyclerView list = board.findViewById(R.id.rv_list);
        list.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.click_btn).performClick();
        ClipboardManager clipboard = (ClipboardManager) app.getSystemService(Context.CLIPBOARD_SERVICE);
        // The button copies the row's title, here qq0, to the clipboard.
        assertEquals("qq0", clipboard.getText().toString());
        // With no QQ installed the copy still happens, but no activity is started.
        assertNull(shadowOf(board).getNextStartedActivity());

        PackageInfo qq = new PackageInfo();
        qq.packageName = "com.tencent.mobileqq";
        // The package is installed in the application's package manager, which the board's check
        // sees.
        shadowOf(app.getPackageManager()).installPackage(qq);
        list.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.click_btn).performClick();
        Intent open = shadowOf(board).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, open.getAction());
        // The intent is aimed at the QQ package, with the copied title as its data.
        assertEquals("com.tencent.mobileqq", open.getPackage());
        assertEquals("qq0", open.getDataString());
    }

    /**
     * Builds a JSON array in which row i has title qqi, content ci, objectId idi and a createdAt
     * whose minute is i, zero-padded, so a higher i is newer; a count of 0 writes "[]".
     */
    private File writeComments(int count) throws Exception {
        StringBuilder rows = new StringBuilder("[");
        for (int i = 0; i < count; i++) {
            String date = String.format("2020-01-01 10:%02d:00", i);
            rows.append(i == 0 ? "" : ",").append("{\"title\":\"qq").append(i).append("\",\"content\":\"c")
                    .append(i).append("\",\"objectId\":\"id").append(i).append("\",\"createdAt\":\"").append(date)
                    .append("\",\"updatedAt\":\"").append(date).append("\"}");
        }
        // The bmob folder is created first, since the app's files folder may not have it yet.
        File table = new File(app.getFilesDir(), "bmob/Comments.json");
        table.getParentFile().mkdirs();
        Files.write(table.toPath(), rows.append("]").toString().getBytes(StandardCharsets.UTF_8));
        // The file is returned so a test can corrupt and restore it.
        return table;
    }

    private static String rowText(RecyclerView list, int position) {
        // Works only for a position that is currently laid out, because
        // findViewHolderForAdapterPosition gives null otherwise; this is why the test scrolls
        // before it reads row 11.
        View row = list.findViewHolderForAdapterPosition(position).itemView;
        return ((TextView) row.findViewById(R.id.tweetText)).getText().toString();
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
     * Runs the main looper's queued tasks, so loads, toasts and list updates happen before the
     * asserts.
     */
    private static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }
}
