/*
 * Robolectric tests that drive the card screens end to end. Each builds activities, fills fields,
 * clicks views or menu items and runs the main looper. It then checks toasts, values saved through
 * SettingInfo, started intents and RecyclerView rows. Screens are chained by building the next
 * activity from the intent the previous one just started. State saved by one step, such as the
 * user JSON or comments, is read back by the later steps of the same test.
 */
package com.quarerel.mingpianzanlike;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.support.design.widget.BottomNavigationView;
import android.support.v7.widget.RecyclerView;
import android.widget.EditText;
import android.widget.TextView;

import com.facebook.drawee.view.SimpleDraweeView;
import com.quarerel.mingpianzanlike.model.MyUser;
import com.quarerel.mingpianzanlike.util.SettingInfo;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;
import java.util.ArrayList;
import java.util.Arrays;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Job 10: the card app (RegistActivity, TempActivity and its tabs, card detail, comments, profile settings). */
@RunWith(RobolectricTestRunner.class)
public class CardAppTest {

    /** Register refuses an empty name or password; a full form saves the user and opens TempActivity with the card list and the like ranking. */
    @Test
    public void registerOpensCardAppTabs() {
        // setup() runs create, start and resume, so the form views exist and can be filled.
        RegistActivity regist = Robolectric.buildActivity(RegistActivity.class).setup().get();
        ((EditText) regist.findViewById(R.id.reg_username)).setText("小王");
        // Name filled but no password: the form is refused with the toast.
        click(regist, R.id.btn_Register);
        assertEquals("请输入用户名和密码", ShadowToast.getTextOfLatestToast());
        ((EditText) regist.findViewById(R.id.reg_username)).setText("");
        ((EditText) regist.findViewById(R.id.reg_pass)).setText("pw");
        // Password filled but name empty: also refused, so nothing is saved and no screen is
        // started.
        click(regist, R.id.btn_Register);
        assertNull(SettingInfo.getInstance().loadUserInfo(regist));
        assertNull(shadowOf(regist).getNextStartedActivity());
        ((EditText) regist.findViewById(R.id.reg_username)).setText("小王");
        // With both fields filled, the user JSON is saved and the register screen finishes.
        click(regist, R.id.btn_Register);
        String json = SettingInfo.getInstance().loadUserInfo(regist);
        // Checks the raw JSON text, so the field names as written by Gson matter; json doubles as
        // the failure message.
        assertTrue(json, json.contains("\"name\":\"小王\"") && json.contains("\"password\":\"pw\""));
        assertTrue(regist.isFinishing());

        // Builds TempActivity from the intent the register screen started, so any extras in that
        // intent reach the new activity.
        TempActivity temp = Robolectric.buildActivity(TempActivity.class, shadowOf(regist).getNextStartedActivity()).setup().get();
        idle();
        RecyclerView cards = temp.findViewById(R.id.home_recyclerView);
        // Four rows, matching the four MyDates.cardNames, with the first name on row 0.
        assertEquals(4, cards.getAdapter().getItemCount());
        assertEquals("设计师名片", text(cards, 0, R.id.recent_title));
        ((BottomNavigationView) temp.findViewById(R.id.bottomNavigationView)).setSelectedItemId(R.id.favorites);
        // Advances the looper clock by one second instead of just idling, so work the ranking tab
        // posts with a delay also runs.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        RecyclerView ranking = temp.findViewById(R.id.rank_recyclerView);
        assertEquals(2, ranking.getAdapter().getItemCount());
        assertEquals("名片管理员", text(ranking, 1, R.id.rank_name));
    }

    /** A tapped card opens its detail; CommentActivity refuses empty text and puts each new comment first, joined by --split--; the detail shows them. */
    @Test
    public void commentsOnCardShowInDetailNewestFirst() {
        // The user is set directly on the application instead of through registration, with an
        // empty avatar path.
        MyUser user = new MyUser();
        user.setName("小王");
        user.setImage("");
        MyApplication.getInstance().setUser(user);
        TempActivity temp = Robolectric.buildActivity(TempActivity.class).setup().get();
        idle();
        ((RecyclerView) temp.findViewById(R.id.home_recyclerView)).findViewHolderForAdapterPosition(1).itemView.performClick();
        Intent detail = shadowOf(temp).getNextStartedActivity();
        TempInfoActivity info = Robolectric.buildActivity(TempInfoActivity.class, detail).setup().get();
        idle();
        assertEquals("摄影师名片", text(info.findViewById(R.id.watch_recyclerView), 0, R.id.recent_title));
        // The refresh menu item on the detail screen opens the comment editor.
        shadowOf(info).clickMenuItem(R.id.menu_refresh);
        CommentActivity comment = Robolectric.buildActivity(CommentActivity.class, shadowOf(info).getNextStartedActivity()).setup().get();
        // Publishing with no text is refused, so no comment is stored under key "1".
        shadowOf(comment).clickMenuItem(R.id.menu_fabu);
        assertNull(SettingInfo.getInstance().loadComment(comment, "1"));
        for (String text : new String[] {"第一条", "第二条"}) {
            ((EditText) comment.findViewById(R.id.feedback_content_et)).setText(text);
            shadowOf(comment).clickMenuItem(R.id.menu_fabu);
        }
        // Each new comment goes in front, followed by --split--: after 第一条 and then 第二条, the
        // stored text is 第二条--split--第一条--split--.
        assertEquals("第二条--split--第一条--split--", SettingInfo.getInstance().loadComment(comment, "1"));

        // A fresh detail activity built from the same intent reads the saved comments.
        RecyclerView rows = Robolectric.buildActivity(TempInfoActivity.class, detail).setup().get().findViewById(R.id.watch_recyclerView);
        idle();
        // The comments fill rows 2 and 3, newest first, and each comment row carries the current
        // user's name as its title.
        assertEquals(4, rows.getAdapter().getItemCount());
        assertEquals("第二条", text(rows, 2, R.id.recent_des));
        assertEquals("小王", text(rows, 3, R.id.recent_title));
        assertEquals("第一条", text(rows, 3, R.id.recent_des));
    }

    /** SettingActivity refuses an empty name and saves name and description, shown in the profile tab and MeActivity; 关于我 opens the close-ads page. */
    @Test
    public void profileSettingsShowInProfileTabAndMeActivity() {
        MyUser user = new MyUser();
        user.setName("小王");
        user.setImage("");
        MyApplication.getInstance().setUser(user);
        // The controller is kept so the same activity can be paused and resumed later.
        ActivityController<TempActivity> controller = Robolectric.buildActivity(TempActivity.class).setup();
        TempActivity temp = controller.get();
        ((BottomNavigationView) temp.findViewById(R.id.bottomNavigationView)).setSelectedItemId(R.id.nearby);
        idle();
        assertEquals("小王", ((TextView) temp.findViewById(R.id.profile_name)).getText().toString());
        shadowOf(temp).clickMenuItem(R.id.menu_shezhi);
        SettingActivity setting = Robolectric.buildActivity(SettingActivity.class, shadowOf(temp).getNextStartedActivity()).setup().get();
        // The settings form opens already filled with the current name.
        assertEquals("小王", ((EditText) setting.findViewById(R.id.name)).getText().toString());
        ((EditText) setting.findViewById(R.id.name)).setText("");
        ((EditText) setting.findViewById(R.id.medes)).setText("摄影爱好者");
        // With an empty name the save is refused with a toast and nothing is stored, even though a
        // description was entered.
        shadowOf(setting).clickMenuItem(R.id.menu_baocun);
        assertEquals("请输入用户名", ShadowToast.getTextOfLatestToast());
        assertNull(SettingInfo.getInstance().loadUserInfo(setting));
        ((EditText) setting.findViewById(R.id.name)).setText("老王");
        shadowOf(setting).clickMenuItem(R.id.menu_baocun);
        String json = SettingInfo.getInstance().loadUserInfo(setting);
        assertTrue(json, json.contains("\"name\":\"老王\"") && json.contains("\"des\":\"摄影爱好者\""));

        // Pause then resume makes the profile tab read the saved profile again, so it must now
        // show the new name and description.
        controller.pause().resume();
        assertEquals("老王", ((TextView) temp.findViewById(R.id.profile_name)).getText().toString());
        assertEquals("摄影爱好者", ((TextView) temp.findViewById(R.id.edit_title_tv)).getText().toString());
        click(temp, R.id.aboutme);
        assertEquals(CloseGGActivity.class.getName(), shadowOf(temp).getNextStartedActivity().getComponent().getClassName());
        // A new MeActivity must read the same saved profile.
        MeActivity me = Robolectric.buildActivity(MeActivity.class).setup().get();
        assertEquals("老王", ((TextView) me.findViewById(R.id.profile_name)).getText().toString());
        assertEquals("摄影爱好者", ((TextView) me.findViewById(R.id.edit_title_tv)).getText().toString());
    }

    /** A picture picked in MeActivity while no user is loaded is not shown as the avatar. */
    @Test
    public void pickedAvatarWithoutUserIsNotShown() {
        // Robolectric gives each test a fresh application, so no user is loaded here.
        MeActivity me = Robolectric.buildActivity(MeActivity.class).setup().get();
        click(me, R.id.profile_avatar);
        Intent pick = shadowOf(me).getNextStartedActivity();
        // Simulates the picker returning RESULT_OK with one path in the select_result list extra.
        shadowOf(me).receiveResult(pick, Activity.RESULT_OK, new Intent()
                .putStringArrayListExtra("select_result", new ArrayList<>(Arrays.asList("/sdcard/a.jpg"))));
        // A null controller means no image request was ever set on the avatar view.
        assertNull(((SimpleDraweeView) me.findViewById(R.id.profile_avatar)).getController());
    }

    /** Binds the row at position through the list's adapter, wherever the list has scrolled. */
    private static String text(RecyclerView list, int position, int id) {
        RecyclerView.Adapter adapter = list.getAdapter();
        // Creates and binds a holder for the row's view type directly, so this works even before
        // layout or for rows off screen.
        RecyclerView.ViewHolder row = adapter.createViewHolder(list, adapter.getItemViewType(position));
        adapter.bindViewHolder(row, position);
        return ((TextView) row.itemView.findViewById(id)).getText().toString();
    }

    /** ButterKnife takes one click per main-looper turn, so each click is followed by an idle. */
    private static void click(Activity activity, int id) {
        activity.findViewById(id).performClick();
        idle();
    }

    private static void idle() {
        // Runs every task already due on the main looper without advancing its clock.
        shadowOf(Looper.getMainLooper()).idle();
    }
}
