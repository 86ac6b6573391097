/*
 * Drives the home screen under Robolectric. Each test builds MainNewActivity with setup(), which
 * takes it through create, start and resume, then reads views, taps tiles or dialog buttons, and
 * checks started intents, toasts, dialogs and saved settings. Tiles are reached through the tile
 * helper, which lays the grid out so its view holders exist. The main looper is idled after
 * builds, clicks and broadcasts so posted work runs before assertions. State that outlives one
 * screen, such as MyApplication's fields, ReplyConfig and Config, is set directly to simulate a
 * fresh start, or reloaded to prove a value was persisted.
 */
package com.quarerel.mingpianzanlike;

import android.app.Application;
import android.app.Dialog;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Environment;
import android.os.Looper;
import android.provider.Settings;
import android.support.v7.app.AlertDialog;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.quarerel.mingpianzanlike.model.MyConfig;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Job 2 (home grid, reply switch, disclaimer, accessibility prompt) and job 7 (share, donate). */
@RunWith(RobolectricTestRunner.class)
public class MainNewActivityTest {
    /**
     * The Robolectric application for the current test, used for file paths, string resources,
     * broadcasts and the clipboard.
     */
    private final Application app = RuntimeEnvironment.getApplication();

    /** Ten tiles with titles and tips; a screen tile opens its screen, the service tile the system settings. */
    @Test
    public void tilesShowTitlesAndOpenTheirScreens() throws Exception {
        // One MessageBean row is written under files/bmob before the screen starts, so the table
        // the app reads there is not empty.
        File table = new File(app.getFilesDir(), "bmob/MessageBean.json");
        table.getParentFile().mkdirs();
        Files.write(table.toPath(), "[{\"title\":\"t\"}]".getBytes("UTF-8"));
        MainNewActivity home = Robolectric.buildActivity(MainNewActivity.class).setup().get();
        // Idling lets work posted during startup finish before any tile is read.
        shadowOf(Looper.getMainLooper()).idle();
        List<String> titles = new ArrayList<>();
        // Each tile call lays the list out again at the same fixed size, so all ten holders stay
        // bound while the titles are read in order.
        for (int i = 0; i < 10; i++) {
            titles.add(((TextView) tile(home, i).findViewById(R.id.text)).getText().toString());
        }
        assertEquals(Arrays.asList("开启辅助服务", "使用介绍", "速度设置", "只赞好友", "消息通知", "互赞留言",
                "意见反馈", "分享给好友", "版本:1.0", "打赏作者"), titles);
        // The adapter count pins the grid at exactly ten entries, so an added tile fails here as
        // well as in the title list.
        assertEquals(10, ((RecyclerView) home.findViewById(R.id.mRecyclerView)).getAdapter().getItemCount());
        assertEquals("金豆问题", ((TextView) tile(home, 3).findViewById(R.id.tip)).getText().toString());
        assertEquals("有新消息", ((TextView) tile(home, 4).findViewById(R.id.tip)).getText().toString());
        // Tile 1 has no tip, so its tip view must be GONE, not merely empty.
        assertEquals(View.GONE, tile(home, 1).findViewById(R.id.tip).getVisibility());

        // getNextStartedActivity pops the recorded intent, so each check sees only the intent from
        // the click just before it.
        tile(home, 1).performClick();
        assertEquals(UseActivity.class.getName(), shadowOf(home).getNextStartedActivity().getComponent().getClassName());
        tile(home, 5).performClick();
        assertEquals(CommentsActivity.class.getName(), shadowOf(home).getNextStartedActivity().getComponent().getClassName());
        // Tile 0 opens the system screen by action, not by component, so only the action is
        // compared.
        tile(home, 0).performClick();
        assertEquals(Settings.ACTION_ACCESSIBILITY_SETTINGS, shadowOf(home).getNextStartedActivity().getAction());
    }

    /** A tap on the reply switch saves it (ReplyConfig), and a new home screen starts from the saved state. */
    @Test
    public void replySwitchTapIsSaved() {
        MainNewActivity home = Robolectric.buildActivity(MainNewActivity.class).setup().get();
        // From the default state a tap switches reply off, and the toast, the app flag and the
        // reloaded ReplyConfig must all agree.
        home.findViewById(R.id.openReply).performClick();
        assertEquals("关闭", ShadowToast.getTextOfLatestToast());
        assertFalse(MyApplication.getInstance().replyEnabled);
        // loadAll reads the stored value back into the singleton, so this proves the tap was
        // persisted, not only held in memory.
        ReplyConfig.getInstance().loadAll(app);
        assertFalse(ReplyConfig.getInstance().isOpenReply());

        // A fresh start: the app flag is back at its default; the switch shows "off", so a tap turns it on.
        MyApplication.getInstance().replyEnabled = true;
        home = Robolectric.buildActivity(MainNewActivity.class).setup().get();
        home.findViewById(R.id.openReply).performClick();
        // startsWith is used because the on toast carries more text after its opening word.
        assertTrue(ShadowToast.getTextOfLatestToast().startsWith("打开"));
        assertTrue(MyApplication.getInstance().replyEnabled);
        ReplyConfig.getInstance().loadAll(app);
        assertTrue(ReplyConfig.getInstance().isOpenReply());

        // Started again with "on" saved, the switch shows on, so a tap turns it off.
        MyApplication.getInstance().replyEnabled = false;
        home = Robolectric.buildActivity(MainNewActivity.class).setup().get();
        home.findViewById(R.id.openReply).performClick();
        assertEquals("关闭", ShadowToast.getTextOfLatestToast());
    }

    /** The disclaimer shows on every resume until accepted; declining closes the home screen. */
    @Test
    public void disclaimerShowsUntilAccepted() {
        // Agreement has not been recorded in a fresh test, so setup shows the disclaimer at once.
        MainNewActivity home = Robolectric.buildActivity(MainNewActivity.class).setup().get();
        AlertDialog disclaimer = (AlertDialog) ShadowDialog.getLatestDialog();
        // The expected message is the agreement string formatted with the app name as its one
        // argument.
        assertEquals(app.getString(R.string.agreement_message, app.getString(R.string.app_name)),
                ((TextView) disclaimer.findViewById(android.R.id.message)).getText().toString());
        disclaimer.getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
        // Idling lets the click handler and dismissal run before finishing is checked.
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(home.isFinishing());
        // Declining stores no agreement, which is why the next screen shows the dialog again.
        assertFalse(Config.getInstance(app).isAgreed());

        // The controller is kept so the same activity can be paused and resumed.
        ActivityController<MainNewActivity> controller = Robolectric.buildActivity(MainNewActivity.class).setup();
        Dialog first = ShadowDialog.getLatestDialog();
        // A pause and resume while still not agreed creates a new dialog, so the latest dialog is
        // no longer the first one.
        controller.pause().resume();
        disclaimer = (AlertDialog) ShadowDialog.getLatestDialog();
        assertNotSame(first, disclaimer);
        disclaimer.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(Config.getInstance(app).isAgreed());
        // After agreement a resume creates no dialog, so the latest dialog is still the accepted
        // one and the screen keeps running.
        controller.pause().resume();
        assertSame(disclaimer, ShadowDialog.getLatestDialog());
        assertFalse(controller.get().isFinishing());
    }

    /** The accessibility prompt: CONNECT dismisses it, DISCONNECT shows it, its button opens the settings. */
    @Test
    public void accessibilityBroadcastsDismissAndShowThePrompt() {
        // Agreement is stored first so no disclaimer appears and the latest dialog is the
        // accessibility prompt.
        Config.getInstance(app).setAgreed(true);
        MainNewActivity home = Robolectric.buildActivity(MainNewActivity.class).setup().get();
        Dialog prompt = ShadowDialog.getLatestDialog();
        assertTrue(prompt.isShowing());
        // The broadcast goes through the application; idling delivers it to the receiver the
        // screen registered.
        app.sendBroadcast(new Intent("com.quarerel.robmoney.ACCESSBILITY_CONNECT"));
        shadowOf(Looper.getMainLooper()).idle();
        assertFalse(prompt.isShowing());

        // DISCONNECT creates a new AlertDialog rather than reshowing the dismissed one.
        app.sendBroadcast(new Intent("com.quarerel.robmoney.ACCESSBILITY_DISCONNECT"));
        shadowOf(Looper.getMainLooper()).idle();
        AlertDialog shown = (AlertDialog) ShadowDialog.getLatestDialog();
        assertNotSame(prompt, shown);
        assertTrue(shown.isShowing());
        // The prompt's positive button leads to the same settings action as tile 0.
        shown.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(Settings.ACTION_ACCESSIBILITY_SETTINGS, shadowOf(home).getNextStartedActivity().getAction());
    }

    /** Share tile: the chooser carries downloadurl + shareurl and the clipboard the link; no link, only a toast. */
    @Test
    public void shareTileSendsAndCopiesTheLink() {
        // A config with only shareurl set, installed before the screen starts.
        MyConfig config = new MyConfig();
        config.setShareurl("http://example.com/app");
        MyApplication.getInstance().setConfig(config);
        MainNewActivity home = Robolectric.buildActivity(MainNewActivity.class).setup().get();
        tile(home, 7).performClick();
        Intent chooser = shadowOf(home).getNextStartedActivity();
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        Intent send = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SEND, send.getAction());
        // The sent text is the downloadurl string resource followed directly by the share link,
        // with no separator.
        assertEquals(app.getString(R.string.downloadurl) + "http://example.com/app", send.getStringExtra(Intent.EXTRA_TEXT));
        assertEquals("http://example.com/app",
                ((ClipboardManager) app.getSystemService(Context.CLIPBOARD_SERVICE)).getText().toString());

        // shareurl is emptied on the config object the test installed; an empty link counts as
        // none, so the next tap starts nothing and only toasts.
        config.setShareurl("");
        tile(home, 7).performClick();
        // Null means no intent at all was recorded since the last pop.
        assertNull(shadowOf(home).getNextStartedActivity());
        assertEquals("分享链接还没准备好，等一会再试试看", ShadowToast.getTextOfLatestToast());
    }

    /** Donate tile: the dialog opens, a long press saves the image file, a tap closes it. */
    @Test
    public void donateDialogLongPressSavesTheImage() {
        MainNewActivity home = Robolectric.buildActivity(MainNewActivity.class).setup().get();
        tile(home, 9).performClick();
        Dialog donate = ShadowDialog.getLatestDialog();
        assertTrue(donate.isShowing());
        // The first child of the dialog's content view is the image, which takes both the long
        // press and the tap.
        View image = ((ViewGroup) donate.findViewById(android.R.id.content)).getChildAt(0);
        // The file must be absent beforehand so that its presence afterwards proves the long press
        // wrote it.
        File file = new File(Environment.getExternalStorageDirectory(), "sampledev_wechatpay_qr.jpg");
        assertFalse(file.exists());
        image.performLongClick();
        // A length above zero shows bytes were written, not just an empty file created.
        assertTrue(file.length() > 0);
        assertEquals("已保存到:" + file.getAbsolutePath(), ShadowToast.getTextOfLatestToast());
        image.performClick();
        assertFalse(donate.isShowing());
    }

    /**
     * RecyclerView creates view holders only during layout, and nothing lays it out here by
     * itself, so the list is measured and laid out at a fixed 1000 by 10000 pixels, tall enough
     * for all ten tiles, before the holder is looked up; a position with no bound holder gives
     * null and this line throws.
     */
    private static View tile(MainNewActivity home, int position) {
        RecyclerView list = home.findViewById(R.id.mRecyclerView);
        list.measure(View.MeasureSpec.makeMeasureSpec(1000, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(10000, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1000, 10000);
        return list.findViewHolderForAdapterPosition(position).itemView;
    }
}
