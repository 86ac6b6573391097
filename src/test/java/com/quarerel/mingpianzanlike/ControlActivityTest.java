/*
 * Tests the admin control page against the VipUser table, which is stored as
 * files/bmob/VipUser.json, and against the local greenDAO tables. Most tests write two VIP rows,
 * drive the page through clicks on view ids, and then read the file back to see what was saved or
 * deleted. A search by QQ number sets the row that later updates and deletes act on. One test
 * checks a failed search, and another checks a row that disappears after it was found. A separate
 * test checks the two buttons that empty the local tables, and another the jump button when
 * nothing can open the QQ link.
 */
package com.quarerel.mingpianzanlike;

import android.app.Application;
import android.app.DatePickerDialog;
import android.content.DialogInterface;
import android.os.Looper;
import android.support.v7.app.AlertDialog;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.quarerel.mingpianzanlike.db.DBManager;
import com.quarerel.mingpianzanlike.model.LikeLink;
import com.quarerel.mingpianzanlike.model.VipUser;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Job 8: the admin VIP control (ControlActivity) over the Bmob VipUser table and the local tables. */
@RunWith(RobolectricTestRunner.class)
public class ControlActivityTest {

    private final Application app = RuntimeEnvironment.getApplication();
    /**
     * The table file is shared by writeVips and read, so each test's setup and checks act on the
     * same file.
     */
    private final File table = new File(app.getFilesDir(), "bmob/VipUser.json");

    /** All VIPs are listed newest first; one found by QQ is updated (VIP needs an expiry date) and deleted only after the confirm. */
    @Test
    public void findUpdateAndDeleteVip() throws Exception {
        writeVips();
        ControlActivity control = Robolectric.buildActivity(ControlActivity.class).setup().get();
        // The thanks button lists every row as objectId【qq】likeNum---isVip---updatedAt, with the
        // latest updatedAt first, which is why v1 comes before v2.
        click(control, R.id.thanks);
        assertEquals("1【10001】3---false---2020-01-02 00:00:00\n2【10002】5---true---2020-01-01 00:00:00\n",
                ((TextView) control.findViewById(R.id.logtv)).getText().toString());
        find(control, "10001");
        assertTrue(((TextView) control.findViewById(R.id.logtv)).getText().toString().startsWith("QQ号码：10001\n今天点赞数：3"));
        // Edit mode shows the change fields.
        click(control, R.id.xiugai);
        assertEquals(View.VISIBLE, control.findViewById(R.id.change_linear).getVisibility());
        ((EditText) control.findViewById(R.id.isvip)).setText("1");
        ((EditText) control.findViewById(R.id.maxzan)).setText("500");
        // A VIP flag of 1 with no expiry is refused with a toast, and the file keeps its old
        // maxLikeNum.
        click(control, R.id.share);
        assertEquals("是会员，必须填写到期日", ShadowToast.getTextOfLatestToast());
        assertFalse(read().contains("500"));

        click(control, R.id.daoqi);
        DatePickerDialog picker = (DatePickerDialog) ShadowDialog.getLatestDialog();
        // DatePicker months start at 0, so month 0 is shown as 1, without padding.
        picker.updateDate(2030, 0, 15);
        picker.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        idle();
        assertEquals("2030-1-15", ((TextView) control.findViewById(R.id.daoqi)).getText().toString());
        click(control, R.id.share);
        // The saved row has the date padded and set to midnight, the flag as a boolean, and
        // maxLikeNum as a string.
        assertEquals("更新成功:", ShadowToast.getTextOfLatestToast());
        // v1 was written first, so the text before "10002" is v1's record only.
        String row = read().substring(0, read().indexOf("10002"));
        assertTrue(row, row.contains("\"isVip\":true") && row.contains("\"maxLikeNum\":\"500\"")
                && row.contains("\"date\":\"2030-01-15 00:00:00\""));

        click(control, R.id.delete);
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
        idle();
        assertTrue(read().contains("10001"));
        click(control, R.id.delete);
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        idle();
        // The confirmed delete names the removed objectId, and only v1 goes; v2 stays.
        assertEquals("删除成功:v1", ShadowToast.getTextOfLatestToast());
        assertFalse(read().contains("10001"));
        assertTrue(read().contains("10002"));
    }

    /** An update of a VIP whose row vanished after the search reports the failure. */
    @Test
    public void updateOfVanishedRowReportsFailure() throws Exception {
        writeVips();
        ControlActivity control = Robolectric.buildActivity(ControlActivity.class).setup().get();
        find(control, "10002");
        // The table is emptied after the find, so the update of v1 has no row to change.
        Files.write(table.toPath(), "[]".getBytes(StandardCharsets.UTF_8));
        ((EditText) control.findViewById(R.id.maxzan)).setText("500");
        click(control, R.id.share);
        assertTrue(ShadowToast.getTextOfLatestToast().startsWith("更新失败："));
        // The failed update leaves the file empty rather than writing the row back.
        assertEquals("[]", read());
    }

    /** A search that finds no row drops the earlier find, so save changes no row. */
    @Test
    public void searchWithoutRowLeavesNothingToSave() throws Exception {
        writeVips();
        ControlActivity control = Robolectric.buildActivity(ControlActivity.class).setup().get();
        find(control, "10001");
        // The second search finds nothing and clears the row from the first, so saving must not
        // touch 10001.
        find(control, "99999");
        ((EditText) control.findViewById(R.id.maxzan)).setText("500");
        click(control, R.id.share);
        assertFalse(read().contains("500"));
    }

    /** The jump button without an app for the QQ link shows a message instead of crashing. */
    @Test
    public void jumpWithoutQqShowsMessage() {
        // With activity checking on, startActivity throws when nothing resolves the intent; the
        // expected toast shows that the page handles this.
        shadowOf(app).checkActivities(true);
        ControlActivity control = Robolectric.buildActivity(ControlActivity.class).setup().get();
        ((EditText) control.findViewById(R.id.yaoqingedit)).setText("10001");
        click(control, R.id.tiaozhuan);
        assertEquals("未安装QQ", ShadowToast.getTextOfLatestToast());
    }

    /** like_100 clears the local VIP table and like_5000 the local like-link table. */
    @Test
    public void clearButtonsEmptyTheLocalTables() throws Exception {
        // Released before getInstance, as in LocalStorageTest, so this test works on the instance
        // obtained after the reset.
        DBManager.getInstance(app).release();
        DBManager db = DBManager.getInstance(app);
        db.getVipUserDb().insertUser(new VipUser(null, "10001", true, 3, "v1"));
        db.getLikeLinkDb().insertIfNotExists(new LikeLink(null, "10001", "20002", "2020-01-01", "l1", 0));
        ControlActivity control = Robolectric.buildActivity(ControlActivity.class).setup().get();
        click(control, R.id.like_100);
        assertEquals(0, db.getVipUserDb().queryAllUsers(0).size());
        // like_100 empties only the VIP table; the like link is still there.
        assertEquals(1, db.getLikeLinkDb().queryAll().size());
        click(control, R.id.like_5000);
        assertEquals(0, db.getLikeLinkDb().queryAll().size());
    }

    private void writeVips() throws Exception {
        table.getParentFile().mkdirs();
        // v1 has the later updatedAt and is not a VIP; v2 is a VIP; their like counts are 3 and 5.
        Files.write(table.toPath(), ("[{\"objectId\":\"v1\",\"qqNum\":\"10001\",\"isVip\":false,\"likeNum\":3,\"maxLikeNum\":\"100\",\"updatedAt\":\"2020-01-02 00:00:00\"},"
                + "{\"objectId\":\"v2\",\"qqNum\":\"10002\",\"isVip\":true,\"likeNum\":5,\"maxLikeNum\":\"200\",\"updatedAt\":\"2020-01-01 00:00:00\"}]")
                .getBytes(StandardCharsets.UTF_8));
    }

    private static void find(ControlActivity control, String qq) {
        ((EditText) control.findViewById(R.id.yaoqingedit)).setText(qq);
        click(control, R.id.yaoqing_btn);
    }

    private String read() throws Exception {
        // Reads the table back as UTF-8 text, so the checks can look for substrings of the saved
        // JSON.
        return new String(Files.readAllBytes(table.toPath()), StandardCharsets.UTF_8);
    }

    /** ButterKnife takes one click per main-looper turn, so each click is followed by an idle. */
    private static void click(ControlActivity control, int id) {
        control.findViewById(id).performClick();
        idle();
    }

    /**
     * Runs the main looper's queued tasks, so dialogs and toasts appear before they are checked.
     */
    private static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }
}
