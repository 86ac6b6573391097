/*
 * Holds process-wide state as a singleton and sets up the app's libraries at start. onCreate
 * stores the instance first, then initializes Bmob and Bugly crash reporting, parses the config
 * from SettingInfo, and starts Fresco and the X5 web core. Activities read and write the shared
 * fields (user, VIP flag, session key, config, toggles, show counter) through getInstance. No
 * setter here saves its value, so this state resets when the process restarts; only config is
 * reloaded, from SettingInfo, when it is null. The track and log methods accept their arguments
 * and do nothing.
 */
package com.quarerel.mingpianzanlike;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.support.multidex.MultiDex;

import cn.bmob.v3.Bmob;

import com.facebook.drawee.backends.pipeline.Fresco;
import com.facebook.imagepipeline.core.ImagePipelineConfig;
import com.google.gson.Gson;
import com.quarerel.mingpianzanlike.model.MyConfig;
import com.quarerel.mingpianzanlike.model.MyUser;
import com.quarerel.mingpianzanlike.model.VipUser;
import com.quarerel.mingpianzanlike.util.L;
import com.quarerel.mingpianzanlike.util.MyGsonUtil;
import com.quarerel.mingpianzanlike.util.MyUtil;
import com.quarerel.mingpianzanlike.util.SettingInfo;
import com.tencent.bugly.Bugly;
import com.tencent.bugly.crashreport.CrashReport;
import com.tencent.smtt.sdk.QbSdk;
import com.tencent.smtt.sdk.TbsListener;

public class MyApplication extends Application {
    /**
     * Starts at 1 and goes up by one on each resume of MessageActivity, MainNewActivity and
     * TimeActivity.
     */
    private int showFlag = 1;
    private boolean vip;
    private String sessionKey;
    public static boolean isEnabled = true;
    /**
     * Set by the MeActivity toggles. They are kept only in memory and are true again after the
     * process restarts, until the home screen sets replyEnabled from ReplyConfig.
     */
    public boolean replyEnabled = true;
    public boolean zanEnabled = true;
    public int pageSize = 4;
    public int adInterval = 3;
    /**
     * Assigned in onCreate, so getInstance returns null in any code that runs before that.
     */
    private static MyApplication instance;
    private MyConfig config;//配置信息
    private MyUser user;
    private VipUser vipUser;
    @Override
    protected void attachBaseContext(Context base) {
        super.attachBaseContext(base);
        // Before any class of the secondary dex files is used.
        MultiDex.install(this);
    }

    @Override
    public void onCreate() {
        super.onCreate();
        // Set before everything else, so the setup calls below and any code they trigger can reach
        // getInstance.
        instance = this;
        Bmob.initialize(this, "YOUR_BMOB_APP_ID", "demo");
        initBugly();
        // When nothing is stored, Gson yields null, and getConfig tries again on first use.
        String data = SettingInfo.getInstance().loadMyConfig(instance);
        Gson gson=new Gson();
        config=gson.fromJson(data,MyConfig.class);
        initFresco();
        // X5 setup is wrapped so that a failure there does not stop the application from starting.
        try {
            initX5Environment();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * bugly 错误收集
     */
    private void initBugly() {
        CrashReport.UserStrategy strategy = new CrashReport.UserStrategy(this);
        // Failing to read the channel only leaves it unset; Bugly still starts.
        try {
            strategy.setAppChannel(MyUtil.getChannel(this));//设置渠道
        }catch (Exception e){
            e.printStackTrace();
        }

        // The false argument turns off Bugly's debug mode.
        Bugly.init(getApplicationContext(), "YOUR_BUGLY_APP_ID", false, strategy);
    }


    public int getShowFlag() {
        return showFlag;
    }

    public void incrementShowFlag() {
        this.showFlag++;
        L.log("showFlag：" + this.showFlag);
    }

    public MyConfig getConfig() {
        // Fallback that reads and parses the stored string again on each call until it yields a
        // value. This covers an empty store at start and a setConfig(null) call.
        if (config == null){
            String data = SettingInfo.getInstance().loadMyConfig(this);
            config=MyGsonUtil.fromJson(data,MyConfig.class);
        }
        return config;
    }
    /**
     * Replaces the in-memory config only; nothing is written to SettingInfo.
     */
    public void setConfig(MyConfig config) {
        this.config = config;
    }
    public static MyApplication getInstance() {
        return instance;
    }

    private void initFresco() {
        // Enables downsampling and decodes bitmaps as RGB_565, which uses 2 bytes per pixel
        // instead of the 4 of ARGB_8888. A 120 by 120 avatar then takes 28,800 bytes instead of
        // 57,600.
        ImagePipelineConfig config = ImagePipelineConfig.newBuilder(instance)
                .setDownsampleEnabled(true)
                .setBitmapsConfig(Bitmap.Config.RGB_565)
                .build();
        Fresco.initialize(instance, config);
    }

    private void initX5Environment() throws Exception {
        QbSdk.PreInitCallback cb = new QbSdk.PreInitCallback() {

            @Override
            public void onViewInitFinished(boolean isX5Core) {
                L.log("app", " onViewInitFinished is " + isX5Core);
            }

            @Override
            public void onCoreInitFinished() {
            }
        };
        // The listener only logs the core's download, install and progress events, and the
        // pre-init callback only logs the isX5Core flag.
        QbSdk.setTbsListener(new TbsListener() {
            @Override
            public void onDownloadFinish(int code) {
                //下载完成
                L.log("app", "onDownloadFinish");
            }

            @Override
            public void onInstallFinish(int code) {
                //安装完成
                L.log("app", "onInstallFinish");
            }

            @Override
            public void onDownloadProgress(int progress) {
                //下载进度
                L.log("app", "onDownloadProgress:" + progress);
            }
        });
        QbSdk.initX5Environment(getApplicationContext(), cb);
    }
    public void startMainActivity() {
        Intent intent = new Intent(MyApplication.this, MainNewActivity.class);
        // FLAG_ACTIVITY_NEW_TASK is needed because an Application context has no task of its own
        // to start the activity in.
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        startActivity(intent);
    }


    public String getSessionKey() {
        return sessionKey;
    }

    public void setSessionKey(String sessionKey) {
        this.sessionKey = sessionKey;
    }

    /**
     * False until some caller sets it; while it is true, MessageActivity loads neither ad.
     */
    public boolean isVip() {
        return vip;
    }

    public void setVip(boolean vip) {
        this.vip = vip;
    }

    public VipUser getVipUser() {
        return vipUser;
    }

    public void setVipUser(VipUser vipUser) {
        this.vipUser = vipUser;
    }

    // Not getUser(): ContextWrapper has a getUser() of its own that returns a UserHandle.
    public MyUser getMyUser() {
        return user;
    }

    /**
     * MeActivity reads this user in onResume and writes the new image path to it after a pick.
     */
    public void setUser(MyUser user) {
        this.user = user;
    }
    /**
     * Goes through the singleton, so it works only after onCreate has set the instance.
     */
    public static String getStringById(int stringId) {
        return MyApplication.getInstance().getString(stringId);
    }

    public static void trackActivityCreated(Activity activity) {
    }

    public static void trackActivityEvent(Activity activity, String eventId) {
    }

    public static void trackActivityResumed(Activity activity) {
    }

    public static void trackActivityPaused(Activity activity) {
    }

    public static void trackActivityStarted(Activity activity) {
    }

    public static void trackActivityStopped(Activity activity) {
    }

    public static void trackActivityDestroyed(Activity activity) {
    }

    public static void logContextEvent(Context context, String event) {
    }

    public static void logContextEvent(Context context, String event, String param) {

    }
}
