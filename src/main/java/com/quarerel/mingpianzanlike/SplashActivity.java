/*
 * Runs the launch sequence. onCreate deletes like links with a DateUtils.daysSince value of at
 * least 1 and an uploadService flag of 1, then on Android 6.0 and later asks for phone-state and
 * storage permissions before any config work starts. checkCachedConfig reuses the config held by
 * MyApplication or falls back to queryConfig, which fetches matching rows with a Bmob query.
 * applyConfig saves a freshly fetched config, writes the Tencent ad ids into Constants and picks
 * the next screen. The Tencent splash callbacks, together with the adFinished flag flipped by
 * onPause and onResume, decide when MainNewActivity opens.
 */
package com.quarerel.mingpianzanlike;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.provider.Settings;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import cn.bmob.v3.BmobQuery;
import cn.bmob.v3.exception.BmobException;
import cn.bmob.v3.listener.FindListener;

import com.baidu.mobads.AdView;
import com.google.gson.Gson;
import com.quarerel.mingpianzanlike.db.DBManager;
import com.quarerel.mingpianzanlike.model.LikeLink;
import com.quarerel.mingpianzanlike.model.MyConfig;
import com.quarerel.mingpianzanlike.model.MyUser;
import com.quarerel.mingpianzanlike.util.Constants;
import com.quarerel.mingpianzanlike.util.DateUtils;
import com.quarerel.mingpianzanlike.util.L;
import com.quarerel.mingpianzanlike.util.MyGsonUtil;
import com.quarerel.mingpianzanlike.util.MyUtil;
import com.quarerel.mingpianzanlike.util.SettingInfo;
import com.qq.e.ads.splash.SplashAD;
import com.qq.e.ads.splash.SplashADListener;
import com.qq.e.comm.util.AdError;

import java.util.ArrayList;
import java.util.Date;
import java.util.Iterator;
import java.util.List;

/**
 * Launch screen. It prunes old like links, gets runtime permissions and loads a config, either
 * cached or from Bmob. The config then sends the user to a splash ad, MainNewActivity,
 * RSplashActivity, RegistActivity or TempActivity, and this activity finishes.
 */
public class SplashActivity extends BaseActivity implements SplashADListener {


    /**
     * Built by loadSplashAd, and replaced each time onNoAD retries the load.
     */
    private SplashAD splashAd;
    private ViewGroup splashContainer;
    private TextView skipView;
    private ImageView splashHolder;
    /**
     * The %d receives the rounded number of seconds left, filled in by onADTick.
     */
    private static final String skipFormat = "点击跳过 %d";
    private final int placeholder = 0;
    /**
     * onResume and the first onSplashFinished call set this to true, and onPause sets it to false.
     * A call to onSplashFinished while it is true opens MainNewActivity, so the main screen opens
     * only once the ad is dismissed and this activity is in the foreground.
     */
    public boolean adFinished = false;
    /**
     * Filled in onCreate before any config step runs. It is compared with a config's myversion
     * string and also used as a query filter.
     */
    int versionCode = 0;//当前是几


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_splash);
        splashContainer = (ViewGroup) this.findViewById(R.id.splash_container);
        skipView = (TextView) this.findViewById(R.id.skip_view);
        splashHolder = (ImageView) this.findViewById(R.id.splash_holder);

        // This must come before checkCachedConfig or queryConfig, because both read versionCode.
        versionCode = MyUtil.getVersionCode(SplashActivity.this);

        //清理掉过期的likelink
        List<LikeLink> likeLinks = DBManager.getInstance(this).getLikeLinkDb().queryAll();
        // When queryAll returns null, nothing is pruned and startup continues.
        if (likeLinks != null) {
            L.log("长度：" + likeLinks.size());
            Iterator<LikeLink> iterator = likeLinks.iterator();
            // Keys are gathered during the walk and removed afterwards in a single deleteByKeys
            // call.
            List<Long> todel = new ArrayList<>();
            while (iterator.hasNext()) {
                LikeLink likeLink = iterator.next();
                long num = DateUtils.daysSince(likeLink.getMyCreate());
                // Example: a link with daysSince 1 and uploadService 1 is deleted, while one with
                // daysSince 0, or with uploadService 0, is kept.
                boolean del = num >= 1 && likeLink.getUploadService() == 1;
                if (del)
                    todel.add(likeLink.getMyId());
            }
            if (todel.size() > 0) {
                L.log("删除:" + todel.size());
                DBManager.getInstance(this).getLikeLinkDb().deleteByKeys(todel);
                L.log("删除end:");
            }
        }

        List<String> permissions = new ArrayList<>();
        // Runtime permission checks start at API 23, so older devices go straight to the config
        // step.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            if (checkSelfPermission(Manifest.permission.READ_PHONE_STATE) != PackageManager.PERMISSION_GRANTED) {
                permissions.add(Manifest.permission.READ_PHONE_STATE);
            }
            if (checkSelfPermission(Manifest.permission.WRITE_EXTERNAL_STORAGE) != PackageManager.PERMISSION_GRANTED) {
                permissions.add(Manifest.permission.WRITE_EXTERNAL_STORAGE);
            }
            // Config loading waits until both permissions are granted. If any are missing, the
            // flow resumes in onRequestPermissionsResult with request code 0.
            if (permissions.size() == 0) {
                checkCachedConfig();
            } else {
                requestPermissions(permissions.toArray(new String[permissions.size()]), 0);
            }
        } else {
            checkCachedConfig();
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        switch (requestCode) {
            case 0: {
                // Only grantResults[0] is read. An empty array throws, and the catch then sends
                // the user to app settings as well.
                try {
                    // If request is cancelled, the result arrays are empty.
                    if (grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                        checkCachedConfig();
                    } else {
                        goToAppSettings();
                    }
                } catch (Exception e) {
                    goToAppSettings();
                    e.printStackTrace();
                }
            }
            break;

            default:
                super.onRequestPermissionsResult(requestCode, permissions, grantResults);
                break;
        }
    }

    /**
     * Opens this app's system detail page through a package: URI and finishes, so the user has to
     * launch the app again after granting permissions.
     */
    private void goToAppSettings() {
        showToast("请开启《获取手机信息》《定位》和《读取手机存储》这几个权限");
        Intent intent = new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS);
        Uri uri = Uri.parse("package:" + getPackageName());
        intent.setData(uri);
        startActivity(intent);
        finish();
    }

    /**
     * The in-memory config is used only when DateUtils.isExpired is false, ads are open, myversion
     * parses to versionCode and verUpdate is not 2. Every other case, including a parse failure or
     * no config at all, calls queryConfig. A cached config reaches applyConfig with saveConfig
     * false, so its stored timestamp stays as it is.
     */
    private void checkCachedConfig() {
        MyConfig myConfig = MyApplication.getInstance().getConfig();//先从全局变量里面拿
        if (myConfig != null) {
            boolean timeout = DateUtils.isExpired(myConfig.getDatetime());
            if (timeout) {
                L.log("数据保留了一天，重新获取一次");
                queryConfig();
            } else {
                L.log("以及有数据了");
                if (myConfig.isOpenGG()) {
                    //打开广告了
                    try {
                        if (versionCode == Integer.parseInt(myConfig.getMyversion())) {
                            int verUpdate = myConfig.getVerUpdate();
                            // A verUpdate of 2 forces a new fetch even when the cached version
                            // matches.
                            if (verUpdate == 2) {
                                queryConfig();
                            } else {
                                applyConfig(myConfig, false);
                            }
                        } else {
                            queryConfig();
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                        queryConfig();
                    }
                } else {
                    //没有打开，去请求配置文件
                    queryConfig();
                }
            }

        } else {
            //从网络获取
            queryConfig();
        }
    }

    /**
     * Counts failed queries across recursive queryConfig calls. Failures 1 to 9 retry at once, and
     * the tenth shows a toast and finishes.
     */
    int queryRetryCount = 0;

    /**
     * Asks for up to 100 MyConfig rows that match this channel, the version code as a string and
     * the app name. Each returned row whose myversion parses to versionCode is passed to
     * applyConfig with saveConfig true.
     */
    private void queryConfig() {

        BmobQuery<MyConfig> query = new BmobQuery<MyConfig>();
        String shichang = MyUtil.getChannel(this);
        L.log("shichang渠道：" + shichang);
        query.addWhereEqualTo("shichang", shichang);
        query.addWhereEqualTo("myversion", "" + versionCode);
        query.addWhereEqualTo("appName", "mingpianzanlike");
        query.setLimit(100);
        L.log("渠道：" + shichang + "   versionCode:" + versionCode);
        query.findObjects(new FindListener<MyConfig>() {
            @Override
            public void done(List<MyConfig> object, BmobException e) {
                if (e == null) {
                    L.log("查询成功" + object.toString());
                    L.log("查询成功：共" + object.size() + "条数据。");
                    // With no rows, a message is shown and the splash closes.
                    if (object.size() == 0) {
                        showToast("出错了，没有可用的配置文件");
                        finish();
                    } else {
                        Iterator<MyConfig> iterator = object.iterator();
                        while (iterator.hasNext()) {
                            L.log("versionCode：" + versionCode);
                            MyConfig next = iterator.next();
                            String myversion = next.getMyversion();
                            // A row with an empty myversion is logged and skipped, so it can never
                            // reach applyConfig.
                            if (!TextUtils.isEmpty(myversion)) {
                                int rowVersion = Integer.parseInt(myversion);
                                L.log("banben版本：" + rowVersion);
                                if (rowVersion == versionCode) {
                                    //拿到配置文件
                                    applyConfig(next, true);
                                }
                            } else {
                                L.log("版本是空的");
                            }
                        }
                    }
                } else {
                    try {
                        // The counter is raised before the comparison. Example: on the tenth
                        // failure it reaches 10, and 10 < 10 is false.
                        queryRetryCount++;
                        if (queryRetryCount < 10) {
                            queryConfig();
                        } else {
                            Toast.makeText(SplashActivity.this, "app打开失败，请检查网络，重新打开", Toast.LENGTH_LONG).show();
                            finish();
                        }
                    } catch (Exception e1) {
                        showToast("app打开失败，请重新打开");
                        finish();
                        e1.printStackTrace();
                    }
                    L.log("bmob", "失败：" + e.getMessage() + "," + e.getErrorCode());
                }
            }
        });
    }


    /**
     * With saveConfig true, the config gets the current epoch milliseconds as its datetime, is
     * saved as JSON through SettingInfo and is set on MyApplication, which is where
     * checkCachedConfig reads it on the next launch.
     */
    private void applyConfig(MyConfig myConfig, boolean saveConfig) {
        boolean shifouOpen = myConfig.isOpenGG();
        L.log(myConfig.toString());
        L.log("shifou是否打开广告：" + shifouOpen + "  getMoreGGNum:" + myConfig.getMoreGGNum());
        if (saveConfig) {
            myConfig.setDatetime("" + new Date().getTime());
            Gson gson = new Gson();
            String configJson = gson.toJson(myConfig);
            L.log("保存json ：" + configJson);
            SettingInfo.getInstance().saveMyConfig(this, configJson);
            MyApplication.getInstance().setConfig(myConfig);
        }
        // When the config has ads closed, all ad setup is skipped and the next screen depends on
        // stored login data.
        if (shifouOpen) {
            //关不关广告
            String closegg = myConfig.getClosegg();
            // closegg has to be exactly the string true. In that case every Tencent id in
            // Constants becomes -1 and the main screen opens with no splash ad.
            if (!TextUtils.isEmpty(closegg) && "true".equals(closegg)) {
                L.log("关闭了广告");
                //不需要广告了，清除
                Constants.txAppId = "-1";
                Constants.txBannerPosId = "-1";
                Constants.txSplashPosId = "-1";
                Constants.txInterstitialPosId = "-1";
                Constants.txNativeId = "-1";
                openMain();
            } else {
                // Copies the config's Tencent ids into the static Constants fields, from which the
                // loadSplashAd calls in this activity read the app and splash ids.
                Constants.txAppId = myConfig.getTxappid();
                Constants.txBannerPosId = myConfig.getTxBannerPosID();
                Constants.txSplashPosId = myConfig.getTxSplashPosID();
                Constants.txInterstitialPosId = myConfig.getTxInterteristalPosID();
                Constants.txNativeId = myConfig.getTxNativeID();

                //加上其他广告
                try {
                    // A moreGGNum that is null or not a number throws here, and
                    // MyApplication.pageSize then keeps its previous value.
                    MyApplication.getInstance().pageSize = Integer.parseInt(myConfig.getMoreGGNum());
                } catch (Exception e) {
                    e.printStackTrace();
                }
                L.log("--" + Constants.txAppId);
                L.log("--" + Constants.txBannerPosId);
                L.log("--" + Constants.txSplashPosId);
                L.log("--" + Constants.txInterstitialPosId);
                L.log("--" + Constants.txNativeId);
                L.log("--" + Constants.baiduAppSid);
                L.log("--" + Constants.baiduBannerPosId);
                L.log("--" + Constants.baiduSplashPosId);
                L.log("--" + Constants.baiduNativePosId);
                //SSP广告配置
                String ssp = myConfig.getMyssp();
                // The value "baidu" sets the Baidu app id and hands off to RSplashActivity. The
                // value "tengxun" loads the Tencent splash here with a 5000 ms fetch timeout. Any
                // other value, including null, goes straight to MainNewActivity.
                if ("baidu".equals(ssp)) {
                    AdView.setAppSid(this, Constants.baiduAppSid);
                    openRSplash();
                } else if ("tengxun".equals(ssp)) {
                    loadSplashAd(this, splashContainer, skipView, Constants.txAppId, Constants.txSplashPosId, this, 5000);
                } else {
                    //不显示开屏广告，直接进入行不行
                    openMain();
                }
            }
        } else {
            //进入登录界面
            routeByLoginState();
        }
    }


    /**
     * Finishing after the start takes this activity off the back stack, so back from
     * RSplashActivity never lands here.
     */
    private void openRSplash() {
        startActivity(new Intent(this, RSplashActivity.class));
        finish();
    }

    /**
     * 拉取开屏广告。
     *
     * @param activity       展示广告的activity
     * @param adContainer    展示广告的大容器
     * @param skipContainer  自定义的跳过按钮
     * @param appId          应用ID
     * @param posId          广告位ID
     * @param adListener     广告状态监听器
     * @param fetchDelay     拉取广告的超时时长
     */
    private void loadSplashAd(Activity activity, ViewGroup adContainer, View skipContainer,
                              String appId, String posId, SplashADListener adListener, int fetchDelay) {
        // Building the SplashAD is the only step this activity takes to load the ad. Results
        // arrive through the SplashADListener methods below, and fetchDelay is the fetch timeout
        // in milliseconds.
        splashAd = new SplashAD(activity, adContainer, skipContainer, appId, posId, adListener, fetchDelay);
    }

    /**
     * 拉取开屏广告成功并且展示成功的回调
     */
    @Override
    public void onADPresent() {
        L.log("AD_DEMO", "SplashADPresent");
        // Shows the skip button and hides the placeholder image once the ad is on screen.
        skipView.setVisibility(View.VISIBLE);
        splashHolder.setVisibility(View.INVISIBLE);
    }

    @Override
    public void onADClicked() {
        L.log("AD_DEMO", "SplashADClicked");
    }

    @Override
    public void onADTick(long millisUntilFinished) {
        L.log("AD_DEMO", "SplashADTick " + millisUntilFinished + "ms");
        // Example: 4600 ms left gives 4.6f, which rounds to 5, so 5 is shown.
        skipView.setText(String.format(skipFormat, Math.round(millisUntilFinished / 1000f)));
    }

    @Override
    public void onADDismissed() {
        L.log("AD_DEMO", "SplashADDismissed");
        onSplashFinished();
    }

    @Override
    public void onNoAD(AdError error) {
        // Error code 501 reloads the ad with the same ids until adRetryCount is above 50. Starting
        // from 0, that allows 51 reloads before openMain. Any other code, or a null error, opens
        // the main screen at once.
        if (error != null) {
            int eCode = error.getErrorCode();
            L.log("AD_DEMO", "LoadSplashADFail, eCode=" + eCode);
            L.log("AD_DEMO", "LoadSplashADFail, eCode=" + error.getErrorMsg());
            if (eCode == 501) {
                if (adRetryCount > 50) {
                    openMain();
                } else {
                    L.log("无广告返回：建议重新请求广告");
                    adRetryCount++;
                    loadSplashAd(this, splashContainer, skipView, Constants.txAppId, Constants.txSplashPosId, this, 5000);
                }
            } else {
                openMain();
            }
        } else {
            openMain();
        }
    }

    /**
     * Trace: if the ad is dismissed while in the foreground, the flag is already true and the main
     * screen opens. If it is dismissed while paused, this only sets the flag, and the next
     * onResume calls back here to open the main screen.
     */
    private void onSplashFinished() {
        if (adFinished) {
            openMain();
        } else {
            adFinished = true;
        }
    }

    private void openMain() {
        startActivity(new Intent(this, MainNewActivity.class));
        finish();
    }

    /**
     * Raised only on 501 retries in onNoAD.
     */
    int adRetryCount = 0;

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Returning true consumes the key, so the default back handling, which would finish this
        // activity, never runs during launch.
        if (keyCode == KeyEvent.KEYCODE_BACK || keyCode == KeyEvent.KEYCODE_HOME) { // 屏蔽返回键
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    /**
     * Reached only from applyConfig when ads are closed. With no stored user JSON the user goes to
     * RegistActivity. Otherwise the parsed MyUser is set on MyApplication before TempActivity
     * starts.
     */
    private void routeByLoginState() {
        String userJson = SettingInfo.getInstance().loadUserInfo(this);//还有种情况是，配置说不打开广告，那么就去选载用户数据
        if (TextUtils.isEmpty(userJson)) {//没有用户数据，就去登录
            startActivity(new Intent(this, RegistActivity.class));
            finish();
        } else {
            MyUser user = MyGsonUtil.fromJson(userJson, MyUser.class);
            MyApplication.getInstance().setUser(user);
            startActivity(new Intent(this, TempActivity.class));
            finish();
        }

    }


    /**
     * adFinished 为false 说明下一个页面的activity还在，不能finish本页面
     */
    @Override
    public void onPause() {
        super.onPause();
        // Clearing the flag means a dismissal that arrives while paused only sets it again, which
        // puts off openMain until onResume.
        adFinished = false;
    }

    @Override
    protected void onResume() {
        super.onResume();
        // A true flag here means the ad was dismissed while this activity was paused, so the
        // postponed openMain runs now. Otherwise the line below sets the flag, so the next
        // dismissal opens the main screen directly.
        if (adFinished) {
            onSplashFinished();
        }
        adFinished = true;
    }

}
