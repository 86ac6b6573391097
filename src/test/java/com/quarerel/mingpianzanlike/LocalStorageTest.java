/*
 * Tests the local storage layers directly, with no activities. DBManager gives the like-link and
 * VIP-user tables; each test releases it and gets it again, so it starts from the instance
 * obtained after that reset. The tests cover inserting, finding, updating and deleting rows, and
 * the query rules that filter, order and limit them. SettingInfo and ReplyConfig are checked by
 * saving values to SharedPreferences and loading them back.
 */
package com.quarerel.mingpianzanlike;

import android.app.Application;

import com.quarerel.mingpianzanlike.db.DBLikeLink;
import com.quarerel.mingpianzanlike.db.DBManager;
import com.quarerel.mingpianzanlike.db.DBVipUser;
import com.quarerel.mingpianzanlike.model.LikeLink;
import com.quarerel.mingpianzanlike.model.VipUser;
import com.quarerel.mingpianzanlike.util.SettingInfo;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.Arrays;
import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

/** Job 12: like links and VIP users in the greenDAO tables, settings in SharedPreferences. */
@RunWith(RobolectricTestRunner.class)
public class LocalStorageTest {
    private Application app;
    private DBManager db;

    /**
     * Runs before each test, so the like and VIP tests start with empty tables; the first query of
     * each table asserts this.
     */
    @Before
    public void setUp() {
        app = RuntimeEnvironment.getApplication();
        DBManager.getInstance(app).release();
        db = DBManager.getInstance(app);
    }

    /** A like link and a VIP user are stored, found, changed and deleted through DBManager. */
    @Test
    public void likeLinksAndVipUsersStoredFoundDeleted() throws Exception {
        DBLikeLink links = db.getLikeLinkDb();
        // LikeLink takes an originated QQ, a goal QQ and, last, an upload flag; findByOriginatedQq
        // returns rows by the first of these.
        assertTrue(links.insertIfNotExists(new LikeLink(null, "100", "200", "1", "oj", 0)));
        assertEquals("200", links.findByOriginatedQq("100").get(0).getGoal_qq());
        // The probe has null for the other fields yet deletes the stored row, so deleteExisting
        // matches on the QQ pair.
        links.deleteExisting(new LikeLink(null, "100", "200", null, null, 0));
        assertTrue(links.queryAll().isEmpty());

        DBVipUser users = db.getVipUserDb();
        VipUser vip = new VipUser(null, "300", true, 5, "oj");
        users.saveUser(vip);
        vip.setLikeNum(9);
        // updateUser writes the changed like count to the same row; the query shows one row with
        // 9.
        users.updateUser(vip);
        List<VipUser> found = users.queryAllUsers(0);
        assertEquals(1, found.size());
        assertEquals("300", found.get(0).getQqNum());
        assertEquals(9, (int) found.get(0).getLikeNum());
        users.deleteUser(found.get(0));
        assertTrue(users.queryAllUsers(0).isEmpty());
    }

    /** insertIfNotExists refuses a second goal/originated pair; findPendingUpload keeps uploadService 0 of one QQ, limited. */
    @Test
    public void likeLinkRules() throws Exception {
        DBLikeLink links = db.getLikeLinkDb();
        assertTrue(links.insertIfNotExists(link("1", "a", 0)));
        // A repeated originated/goal pair is refused even with a different upload flag; different
        // pairs are all kept, giving 5 rows.
        assertFalse(links.insertIfNotExists(link("1", "a", 1)));
        assertTrue(links.insertIfNotExists(link("1", "b", 0)));
        assertTrue(links.insertIfNotExists(link("2", "a", 0)));
        assertTrue(links.insertIfNotExists(link("1", "c", 1)));
        assertTrue(links.insertIfNotExists(link("1", "d", 0)));
        assertEquals(5, links.queryAll().size());
        // Pending means flag 0 and originated 1: a, b and d, in insert order; c has flag 1 and (2,
        // a) belongs to another QQ.
        assertEquals("abd", goals(links.findPendingUpload("1", 10)));
        assertEquals(2, links.findPendingUpload("1", 2).size());
        // An empty QQ gives null, not an empty list.
        assertNull(links.findPendingUpload("", 10));
    }

    /** queryVipUsers picks VIPs or non-VIPs by like count, limited; queryMaxUserId is 0 when empty. */
    @Test
    public void vipUserQueries() throws Exception {
        DBVipUser users = db.getVipUserDb();
        // An empty table reports 0.
        assertEquals(0, users.queryMaxUserId());
        users.insertOrReplaceUsers(Arrays.asList(vip(1, 3, true, 5), vip(2, 9, false, 7),
                vip(3, 5, true, 8), vip(4, 4, true, 1)));
        // The highest userId is 9, from key 2, whatever its VIP flag.
        assertEquals(9, users.queryMaxUserId());
        // The VIPs are keys 1, 3 and 4, with 5, 8 and 1 likes; by likes, highest first, and
        // limited to 2, this gives keys 3 then 1.
        assertEquals("31", ids(users.queryVipUsers(true, 2)));
        // Key 2 is the only non-VIP.
        assertEquals("2", ids(users.queryVipUsers(false, 10)));
    }

    /** The last saved QQ number is found through its tag; incrementIntByKey adds to the stored value. */
    @Test
    public void settingInfoRules() {
        SettingInfo settings = SettingInfo.getInstance();
        // With nothing saved, the last QQ number is null.
        assertNull(settings.loadSavedQqNum(app));
        settings.saveQqNum(app, "a", "111");
        settings.saveQqNum(app, "b", "222");
        // The last number saved wins whatever its tag, while each tag still finds its own number.
        assertEquals("222", settings.loadSavedQqNum(app));
        assertEquals("111", settings.loadQqNum(app, "a"));
        settings.incrementIntByKey(app, "likes", 3);
        settings.incrementIntByKey(app, "likes", 5);
        // A key that was never set starts at 0, so 3 and 5 add up to 8.
        assertEquals(8, settings.readIntByKey(app, "likes"));
    }

    /** ReplyConfig loads its defaults from empty storage and reloads what saveAll and the single savers wrote. */
    @Test
    public void replyConfigDefaultsAndSaves() {
        ReplyConfig config = ReplyConfig.getInstance();
        config.loadAll(app);
        // The defaults, in the order state lists them, are: open reply, net friend, single, group,
        // personat, word, two empty messages, an empty user name and a delay of 500.
        assertEquals(Arrays.asList(true, false, true, true, false, false, "", "", "", 500), state(config));
        config.setOpenReply(false);
        config.setOpenNetFriend(true);
        config.setGroupEnabled(false);
        config.setDefaultGroupMsg("hi");
        config.setUserName("me");
        config.saveAll(app);
        config.saveDelay(app, 800);
        config.saveSingleEnabled(app, false);
        // Set after saving and never saved, so loadAll turns it back to false.
        config.setOpenReply(true);
        config.loadAll(app);
        // The values come from saveAll, and the later saveDelay and saveSingleEnabled calls
        // override their two fields.
        assertEquals(Arrays.asList(false, true, false, false, false, false, "", "hi", "me", 800), state(config));
    }

    /**
     * Gives a fixed order for every ReplyConfig field the test compares.
     */
    private static List<Object> state(ReplyConfig c) {
        return Arrays.<Object>asList(c.isOpenReply(), c.isOpenNetFriend(), c.isSingleEnabled(), c.isGroupEnabled(),
                c.isPersonat(), c.isOpenWord(), c.getDefaultSingleMsg(), c.getDefaultGroupMsg(), c.getUserName(), c.getDelay());
    }

    private static LikeLink link(String originated, String goal, int uploaded) {
        return new LikeLink(null, originated, goal, null, null, uploaded);
    }

    /**
     * The key is also used to build the QQ number "q"+key; userId is set on its own, so the tests
     * can tell max-id results from the keys that ids reports.
     */
    private static VipUser vip(long key, int userId, boolean isVip, int likes) {
        VipUser user = new VipUser(key, "q" + key, isVip, likes, null);
        user.setUserId(userId);
        return user;
    }

    private static String goals(List<LikeLink> links) {
        StringBuilder s = new StringBuilder();
        for (LikeLink link : links) {
            s.append(link.getGoal_qq());
        }
        return s.toString();
    }

    /**
     * getUId returns the key here, which is why the expected strings are made of keys.
     */
    private static String ids(List<VipUser> users) {
        StringBuilder s = new StringBuilder();
        for (VipUser user : users) {
            s.append(user.getUId());
        }
        return s.toString();
    }
}
