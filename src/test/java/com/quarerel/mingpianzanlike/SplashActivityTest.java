/*
 * Runs SplashActivity against a MyConfig table written under files/bmob. launch builds the splash,
 * idles the main looper so its callbacks arrive, and drains every started intent into a string of
 * short class names, remembering the last intent in started. setUp releases the database manager
 * and grants both permissions so each launch begins alike. tearDown empties the static Tencent ad
 * ids in Constants, which a config can set and which would otherwise carry into later tests. Rows
 * are written with single quotes and turned into JSON by table.
 */
package com.quarerel.mingpianzanlike;

import android.Manifest;
import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Looper;
import android.provider.Settings;

import com.quarerel.mingpianzanlike.db.DBLikeLink;
import com.quarerel.mingpianzanlike.db.DBManager;
import com.quarerel.mingpianzanlike.model.LikeLink;
import com.quarerel.mingpianzanlike.model.MyConfig;
import com.quarerel.mingpianzanlike.util.Constants;
import com.quarerel.mingpianzanlike.util.DateUtils;
import com.quarerel.mingpianzanlike.util.MyGsonUtil;
import com.quarerel.mingpianzanlike.util.SettingInfo;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.FileOutputStream;
import java.util.Arrays;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Jobs 1 and 11: the splash prunes like links, asks for permissions, loads the config and routes; its ad pages end in the app. */
@RunWith(RobolectricTestRunner.class)
public class SplashActivityTest {
    /**
     * One day in milliseconds, used for the ages of cached configs and like links.
     */
    private static final long DAY = 24L * 60 * 60 * 1000;
    private Application app;
    private SplashActivity splash;
    /**
     * The last intent drained by launch, kept so a follow-up screen can be built from the exact
     * intent the splash sent.
     */
    private Intent started;

    @Before
    public void setUp() {
        app = RuntimeEnvironment.getApplication();
        // The DBManager singleton outlives a single test's application, so it is released first.
        DBManager.getInstance(app).release();
        // Both permissions are granted up front so the splash skips its request and goes straight
        // to the query; deniedPermissionOpensAppSettings revokes one.
        shadowOf(app).grantPermissions(Manifest.permission.READ_PHONE_STATE, Manifest.permission.WRITE_EXTERNAL_STORAGE);
    }

    @After
    public void tearDown() {
        // A chained assignment sets all three to the empty string.
        Constants.txAppId = Constants.txBannerPosId = Constants.txSplashPosId = "";
        Constants.txInterstitialPosId = Constants.txNativeId = "";
    }

    /** A matching config with ads routes home; ads off routes to register, or to TempActivity for a stored user. */
    @Test
    public void launchRoutesByConfigAndStoredUser() throws Exception {
        // A matching row with ads off and no stored user routes to RegistActivity alone.
        table(row(",'isOpenGG':false"));
        assertEquals(".RegistActivity", launch());
        assertTrue(splash.isFinishing());
        // A stored user changes the route to TempActivity, and its JSON is parsed into
        // MyApplication's user.
        SettingInfo.getInstance().saveUserInfo(app, "{\"name\":\"Li\"}");
        assertEquals(".TempActivity", launch());
        assertEquals("Li", MyApplication.getInstance().getMyUser().getName());

        // With ads on and provider tengxun the route is home, and txappid lands in
        // Constants.txAppId.
        table(row(",'isOpenGG':true,'myssp':'tengxun','txappid':'1101','txSplashPosID':'7'"));
        assertEquals(".MainNewActivity", launch());
        assertEquals("1101", Constants.txAppId);
        assertTrue(splash.isFinishing());
    }

    /** A denied or cancelled permission request opens the app's settings screen and closes the splash. */
    @Test
    public void deniedPermissionOpensAppSettings() {
        // Denied before building, so the splash requests READ_PHONE_STATE on create;
        // WRITE_EXTERNAL_STORAGE stays granted and is not asked for.
        shadowOf(app).denyPermissions(Manifest.permission.READ_PHONE_STATE);
        // Two results, an explicit denial and an empty array as a cancelled request gives; both
        // must lead to the settings screen.
        for (int[] result : new int[][]{{PackageManager.PERMISSION_DENIED}, {}}) {
            splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
            ShadowActivity.PermissionsRequest request = shadowOf(splash).getLastRequestedPermission();
            assertEquals(0, request.requestCode);
            assertEquals(Arrays.asList(Manifest.permission.READ_PHONE_STATE), Arrays.asList(request.requestedPermissions));
            // The result is delivered by hand because Robolectric never answers the request
            // itself.
            splash.onRequestPermissionsResult(0, request.requestedPermissions, result);
            Intent settings = shadowOf(app).getNextStartedActivity();
            assertEquals(Settings.ACTION_APPLICATION_DETAILS_SETTINGS, settings.getAction());
            // The data URI names this app's package so the system opens its own details page.
            assertEquals("package:" + app.getPackageName(), settings.getDataString());
            assertTrue(splash.isFinishing());
        }
    }

    /** The cached config is reused (without a query) only when fresh, ads on, same version and verUpdate not 2. */
    @Test
    public void cachedConfigRules() throws Exception {
        // Any launch that queries gets this row (ads on, baidu) and routes to RSplashActivity; a
        // launch that reuses the cache routes elsewhere.
        table(row(",'isOpenGG':true,'myssp':'baidu'"));
        // A cache a day and a minute old is expired, so the splash queries; the config it saves
        // afterwards carries a fresh datetime.
        assertEquals(".RSplashActivity", launch(cached(DAY + 60000, "1", 0, true)));
        assertFalse(DateUtils.isExpired(MyGsonUtil.fromJson(SettingInfo.getInstance().loadMyConfig(app), MyConfig.class).getDatetime()));
        // Each of these differs from the fresh case in one field, version 2, verUpdate 2 or ads
        // off, and each forces a query.
        assertEquals(".RSplashActivity", launch(cached(0, "2", 0, true)));
        assertEquals(".RSplashActivity", launch(cached(0, "1", 2, true)));
        assertEquals(".RSplashActivity", launch(cached(0, "1", 0, false)));
        // A minute short of a day is still fresh, with version 1, verUpdate 0 and ads on, so the
        // cache is used and the route is home.
        MyConfig fresh = cached(DAY - 60000, "1", 0, true);
        String stamp = fresh.getDatetime();
        assertEquals(".MainNewActivity", launch(fresh));
        // The unchanged datetime shows the cached config was kept rather than replaced by the
        // queried row.
        assertEquals(stamp, MyApplication.getInstance().getConfig().getDatetime());
    }

    /** closegg "true" sets every Tencent ad id to "-1" and opens home without a splash ad. */
    @Test
    public void closeggSwitchesAdIdsOff() throws Exception {
        // The row sets every ad id and closegg; the ids end as "-1" regardless, and the baidu
        // provider is not followed.
        table(row(",'isOpenGG':true,'closegg':'true','myssp':'baidu','txappid':'1101','txBannerPosID':'2',"
                + "'txSplashPosID':'3','txInterteristalPosID':'4','txNativeID':'5'"));
        assertEquals(".MainNewActivity", launch());
        assertEquals(Arrays.asList("-1", "-1", "-1", "-1", "-1"), Arrays.asList(Constants.txAppId,
                Constants.txBannerPosId, Constants.txSplashPosId, Constants.txInterstitialPosId, Constants.txNativeId));
    }

    /** No row for this channel, version and app gives a message and closes the splash, with no route. */
    @Test
    public void emptyConfigListShowsMessageAndCloses() throws Exception {
        // Three rows that each break one match field, channel, version or app name, so no row fits
        // and the filtered list is empty.
        table("[" + row(",'isOpenGG':true").replace("official", "shichang") + ","
                + row(",'isOpenGG':true").replace("'1'", "'2'") + ","
                + row(",'isOpenGG':true").replace("mingpianzanlike", "other") + "]");
        // An empty string means no screen was started.
        assertEquals("", launch());
        assertEquals("出错了，没有可用的配置文件", ShadowToast.getTextOfLatestToast());
        assertTrue(splash.isFinishing());
    }

    /** A failing query is retried up to ten times in all, then the splash closes with a message. */
    @Test
    public void queryErrorsRetriedTenTimesThenClose() throws Exception {
        // Text that is not JSON makes every query fail.
        table("not json");
        assertEquals("", launch());
        // queryRetryCount is read directly; 10 counts every attempt, the first included.
        assertEquals(10, splash.queryRetryCount);
        assertEquals("app打开失败，请检查网络，重新打开", ShadowToast.getTextOfLatestToast());
        assertTrue(splash.isFinishing());
    }

    /** On launch only like links at least a day old with uploadService 1 are deleted. */
    @Test
    public void launchPrunesDayOldUploadedLikeLinks() throws Exception {
        // Ages are relative to this instant, with a minute of margin on either side of one day.
        long now = System.currentTimeMillis();
        DBLikeLink links = DBManager.getInstance(app).getLikeLinkDb();
        // The third argument is goal_qq, the fourth the time string, the last uploadService: a
        // (two days) and b (a day plus a minute) are uploaded and old enough, so only they go; c
        // is too new, d has uploadService 0 and e has no time, leaving "cde".
        links.insertList(Arrays.asList(new LikeLink(null, "1", "a", "" + (now - 2 * DAY), null, 1),
                new LikeLink(null, "1", "b", "" + (now - DAY - 60000), null, 1),
                new LikeLink(null, "1", "c", "" + (now - DAY + 60000), null, 1),
                new LikeLink(null, "1", "d", "" + (now - 2 * DAY), null, 0),
                new LikeLink(null, "1", "e", null, null, 1)));
        launch();
        StringBuilder left = new StringBuilder();
        for (LikeLink link : links.queryAll()) {
            left.append(link.getGoal_qq());
        }
        assertEquals("cde", left.toString());
    }

    /** Job 11: the "baidu" route opens RSplashActivity, which goes on to home when no ad comes. */
    @Test
    public void baiduSplashPageEndsAtHome() throws Exception {
        // The baidu provider with ads on sends the splash to RSplashActivity.
        table(row(",'isOpenGG':true,'myssp':'baidu'"));
        assertEquals(".RSplashActivity", launch());
        // The page is built with the intent the splash sent, kept in started.
        Activity page = Robolectric.buildActivity(RSplashActivity.class, started).setup().get();
        // Idling lets the page's no-ad path run and start home.
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(".MainNewActivity", shadowOf(app).getNextStartedActivity().getComponent().getShortClassName());
        assertTrue(page.isFinishing());
    }

    /** Job 11: ShowAdActivity with the Tencent splash and no ad, or with another provider, closes, back to the screen that opened it. */
    @Test
    public void showAdPageFinishesWithoutAd() {
        // One provider with the Tencent splash and no ad, and one this page does not show; both
        // must finish the page.
        for (String ssp : new String[]{"tengxun", "baidu"}) {
            MyConfig config = new MyConfig();
            config.setMyssp(ssp);
            MyApplication.getInstance().setConfig(config);
            Activity page = Robolectric.buildActivity(ShowAdActivity.class).setup().get();
            shadowOf(Looper.getMainLooper()).idle();
            // The provider name is the assertion message, so a failure names which case broke.
            assertTrue(ssp, page.isFinishing());
        }
    }

    /**
     * Builds one single-quoted config row matching channel official, version 1 and this app's
     * name; extra fields go before the closing brace and must start with a comma.
     */
    private static String row(String fields) {
        return "{'shichang':'official','myversion':'1','appName':'mingpianzanlike'" + fields + "}";
    }

    /**
     * Wraps a single object in an array, leaves arrays and other text as they are, and turns every
     * single quote into a double quote, so no value may hold a quote; "{'a':1}" becomes [{"a":1}],
     * and "not json" stays unchanged.
     */
    private void table(String rows) throws Exception {
        File file = new File(app.getFilesDir(), "bmob/MyConfig.json");
        file.getParentFile().mkdirs();
        try (FileOutputStream out = new FileOutputStream(file)) {
            out.write((rows.startsWith("{") ? "[" + rows + "]" : rows).replace('\'', '"').getBytes("UTF-8"));
        }
    }

    /**
     * Builds a config whose datetime is the current time minus age in milliseconds, as a string,
     * with the given version, verUpdate and ads switch; other fields keep their defaults.
     */
    private static MyConfig cached(long age, String version, int verUpdate, boolean ads) {
        MyConfig config = new MyConfig();
        config.setDatetime("" + (System.currentTimeMillis() - age));
        config.setMyversion(version);
        config.setVerUpdate(verUpdate);
        config.setOpenGG(ads);
        return config;
    }

    /**
     * The cache is installed in MyApplication before launch, where the splash looks for it.
     */
    private String launch(MyConfig cache) {
        MyApplication.getInstance().setConfig(cache);
        return launch();
    }

    /** Starts the splash, delivers the callbacks and returns the app screens it started. */
    private String launch() {
        splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        StringBuilder screens = new StringBuilder();
        // Pops intents until none is left, appending each short class name; the update step runs
        // after each append, so started ends as the last intent.
        for (Intent next; (next = shadowOf(app).getNextStartedActivity()) != null; started = next) {
            screens.append(next.getComponent().getShortClassName());
        }
        return screens.toString();
    }
}
