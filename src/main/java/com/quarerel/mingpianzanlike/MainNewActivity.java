/*
 * Drives the home screen: a two-column grid of ten feature tiles, a reply on/off toggle, prompts
 * for the accessibility service and a disclaimer, and optional banner and interstitial ads.
 * onCreate builds the tile list from four parallel static arrays and wraps it in an adapter. It
 * then starts a background service, reads any stored upgrade info and queries server messages
 * asynchronously, marking tiles with tips from the results. A broadcast receiver, registered in
 * initData and unregistered in onDestroy, shows or hides the service prompt as the accessibility
 * service connects or disconnects. onResume re-syncs the toggle, the service prompt and the
 * disclaimer each time the screen returns.
 */
package com.quarerel.mingpianzanlike;

import android.app.Dialog;
import android.content.BroadcastReceiver;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Bundle;
import android.os.Environment;
import android.provider.Settings;
import android.support.v7.app.AlertDialog;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;

import cn.bmob.v3.BmobQuery;
import cn.bmob.v3.exception.BmobException;
import cn.bmob.v3.listener.FindListener;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.google.gson.Gson;
import com.quarerel.mingpianzanlike.adapters.HomeAdapter;
import com.quarerel.mingpianzanlike.model.ChackUpdate;
import com.quarerel.mingpianzanlike.model.HomeItem;
import com.quarerel.mingpianzanlike.model.MessageBean;
import com.quarerel.mingpianzanlike.model.MyConfig;
import com.quarerel.mingpianzanlike.model.OpenService;
import com.quarerel.mingpianzanlike.model.Reward;
import com.quarerel.mingpianzanlike.model.Share;
import com.quarerel.mingpianzanlike.util.BitmapUtils;
import com.quarerel.mingpianzanlike.util.Constants;
import com.quarerel.mingpianzanlike.util.L;
import com.quarerel.mingpianzanlike.util.SettingInfo;
import com.qq.e.ads.banner.ADSize;
import com.qq.e.ads.banner.AbstractBannerADListener;
import com.qq.e.ads.banner.BannerADListener;
import com.qq.e.ads.banner.BannerView;
import com.qq.e.ads.interstitial.InterstitialAD;
import com.qq.e.ads.interstitial.InterstitialADListener;
import com.qq.e.comm.util.AdError;
import com.tencent.bugly.beta.Beta;
import com.tencent.bugly.beta.UpgradeInfo;
import com.umeng.analytics.MobclickAgent;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Random;


public class MainNewActivity extends BaseActivity {

  @BindView(R.id.mRecyclerView) RecyclerView mRecyclerView;
  @BindView(R.id.openReply) ToggleButton openReply;
  @BindView(R.id.toolbar) Toolbar toolbar;
  private HomeAdapter adapter;
  /**
   * Tile data is built once in initData and held by the adapter. Later updates change items by
   * index and then call setNewData.
   */
  private ArrayList<HomeItem> homeItems;
  /**
   * Tiles come from four parallel arrays indexed by grid position, so homeActivities, homeTitles,
   * homeIcons and homeTips must keep the same length and order. Code below relies on index 4 being
   * the message tile and index 8 the update tile. OpenService, Share, ChackUpdate and Reward are
   * markers handled by the click listener; every other class is started as an activity.
   */
  private static final Class<?>[] homeActivities = new Class<?>[] {
      OpenService.class, UseActivity.class, TimeActivity.class, CloseGGActivity.class,
      MessageActivity.class, CommentsActivity.class, CommentActivity.class, Share.class,
      ChackUpdate.class, Reward.class
  };
  private static final String[] homeTitles = new String[] {
      "开启辅助服务", "使用介绍", "速度设置", "只赞好友", "消息通知", "互赞留言", "意见反馈", "分享给好友",
      "检查更新", "打赏作者"
  };
  private static final int[] homeIcons = new int[] {
      R.mipmap.fuzhu, R.mipmap.jiesao, R.mipmap.sudu, R.mipmap.haoyou, R.mipmap.tongzhi,
      R.mipmap.pinglun, R.mipmap.fankui, R.mipmap.share, R.mipmap.update, R.mipmap.dasan
  };
  /**
   * Only the tile at index 3 starts with a tip; the update and message checks set other tips
   * later.
   */
  private static final String[] homeTips = new String[] {
      "", "", "", "金豆问题", "", "", "", "", "", ""
  };
  /**
   * Holds the most recently shown accessibility prompt, so it can be dismissed when the service
   * connects, on resume, or in onDestroy.
   */
  private Dialog tipsDialog;
  /**
   * Taken from the application in initData and may be null. In that case no ads load, and share
   * reloads it from stored JSON.
   */
  private MyConfig config;
  LinearLayout bannerContainer;
  LinearLayout bannerContainerOne;
  /**
   * Created in createBanners and destroyed and nulled in onDestroy.
   */
  BannerView bannerView;
  BannerView secondBannerView;
  InterstitialAD interstitialAd;

  @Override protected void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    // Keeps the screen on while this activity's window is visible.
    getWindow().setFlags(android.view.WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON,
        android.view.WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
    setContentView(R.layout.activity_main_new);
    ButterKnife.bind(this);
    // initViews must run after ButterKnife.bind because it uses mRecyclerView. initData must run
    // before initAdapter, which wraps homeItems, and before checkUpgradeInfo, which calls
    // adapter.setNewData.
    initViews();
    initData();
    initAdapter();
    startExampleService();
    checkUpgradeInfo();
    queryMessages();
    setupToolbar();
    // Banners load only when config exists and its ssp value equals "tengxun".
    if (config != null && "tengxun".equals(config.getMyssp())) {
      loadBanners();
    }
  }

  private void setupToolbar() {
    if (toolbar != null) {
      setSupportActionBar(toolbar);
    }
    if (getSupportActionBar() != null) {
      getSupportActionBar().setDisplayHomeAsUpEnabled(false);
      getSupportActionBar().setDisplayShowTitleEnabled(false);
    }
    // ReplyConfig must be loaded before isOpenReply() is read.
    ReplyConfig.getInstance().loadAll(this);
    // Copies the loaded setting into the application-wide flag, which onResume later reads to set
    // the toggle.
    MyApplication.getInstance().replyEnabled = ReplyConfig.getInstance().isOpenReply();
    if (ReplyConfig.getInstance().isOpenReply()) {
      openReply.setToggleOn();
    } else {
      openReply.setToggleOff();
    }
    openReply.setAnimate(false);
    openReply.setOnToggleChanged(new ToggleButton.OnToggleChanged() {
      @Override public void onToggle(boolean on) {
        L.log("开光：" + on);
        // The app flag is updated and the value is persisted, so the choice survives a restart.
        MyApplication.getInstance().replyEnabled = on;
        if (on) {
          // Turning the toggle on while the accessibility service is off still saves the choice,
          // but warns the user and then shows the service prompt.
          if (!QiangHongBaoService.isAccessibilityEnabled()) {
            showToast("打开，但是你还没有启动服务，请点击 开启辅助服务");
          } else {
            showToast("打开");
          }
        } else {
          showToast("关闭");
        }
        ReplyConfig.getInstance().setOpenReply(on);
        ReplyConfig.getInstance().saveOpenReply(MainNewActivity.this, on);
        L.log("open :" + on);
        if (on) {
          if (QiangHongBaoService.isAccessibilityEnabled()) {
            if (tipsDialog != null) {
              tipsDialog.dismiss();
            }
          } else {
            showOpenServiceDialog();
          }
        }
      }
    });
  }

  private void startExampleService() {
    Intent intent = new Intent(this, ExampleService.class);
    intent.putExtra("cmd", 0);
    startService(intent);
  }

  private void initViews() {
    bannerContainer = (LinearLayout) this.findViewById(R.id.bannerContainer);
    bannerContainerOne = (LinearLayout) findViewById(R.id.bannerContainerone);
    // Two columns, so the ten tiles form five rows.
    mRecyclerView.setLayoutManager(new GridLayoutManager(this, 2));
  }

  private void initAdapter() {
    adapter = new HomeAdapter(R.layout.item_home_view, homeItems);
    adapter.openLoadAnimation();
    adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
      @Override public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
        // position indexes homeActivities directly, so the adapter list must stay in array order.
        Class<?> targetCls = homeActivities[position];
        // isAssignableFrom matches when the tile's class is the marker itself or one of its
        // supertypes. Marker tiles run in-app actions instead of starting an activity.
        if (targetCls.isAssignableFrom(OpenService.class)) {
          openAccessibilitySettings();
        } else if (targetCls.isAssignableFrom(Share.class)) {
          share();
        } else if (targetCls.isAssignableFrom(ChackUpdate.class)) {
          checkUpdate();
        } else if (targetCls.isAssignableFrom(Reward.class)) {
          showDonateDialog();
        } else {
          Intent intent = new Intent(MainNewActivity.this, targetCls);
          startActivity(intent);
        }
      }
    });
    mRecyclerView.setAdapter(adapter);
  }

  private void initData() {
    config = MyApplication.getInstance().getConfig();
    IntentFilter filter = new IntentFilter();
    // Actions for the accessibility service and the notification listener connecting and
    // disconnecting; the receiver below handles them.
    filter.addAction("com.quarerel.robmoney.ACCESSBILITY_CONNECT");
    filter.addAction("com.quarerel.robmoney.ACCESSBILITY_DISCONNECT");
    filter.addAction("com.quarerel.robmoney.NOTIFY_LISTENER_DISCONNECT");
    filter.addAction("com.quarerel.robmoney.NOTIFY_LISTENER_CONNECT");
    registerReceiver(receiver, filter);
    homeItems = new ArrayList<>();
    for (int i = 0; i < homeActivities.length; i++) {
      HomeItem item = new HomeItem();
      // The update tile shows the installed version in place of its title. If the version lookup
      // fails, the title is just "版本:".
      if ("检查更新".equals(homeTitles[i])) {
        item.setTitle("版本:" + getVersionName());
      } else {
        item.setTitle(homeTitles[i]);
      }
      item.setActivity(homeActivities[i]);
      item.setImageResource(homeIcons[i]);
      item.setTip(homeTips[i]);
      homeItems.add(item);
    }
  }

  private void openAccessibilitySettings() {
    try {
      // Opens the system accessibility settings list and shows the tip string formatted with the
      // app name. If the settings screen can't be started, the exception is caught and only
      // logged.
      Intent intent = new Intent(Settings.ACTION_ACCESSIBILITY_SETTINGS);
      startActivity(intent);
      showToast(String.format(getResources().getString(R.string.tip),
          getResources().getString(R.string.app_name)));
    } catch (Exception e) {
      e.printStackTrace();
    }
  }

  private BroadcastReceiver receiver = new BroadcastReceiver() {
    @Override public void onReceive(Context context, Intent intent) {
      // Ignores broadcasts that arrive while the activity is finishing, so no dialog is shown on a
      // closing window.
      if (isFinishing()) {
        return;
      }
      String action = intent.getAction();
      L.log("MainActivity", "receive-->" + action);
      if ("com.quarerel.robmoney.ACCESSBILITY_CONNECT".equals(action)) {
        if (tipsDialog != null) {
          tipsDialog.dismiss();
        }
        return;
      }
      if ("com.quarerel.robmoney.ACCESSBILITY_DISCONNECT".equals(action)) {
        showOpenServiceDialog();
        return;
      }
      // Notification listener changes are received but need no action here.
      if ("com.quarerel.robmoney.NOTIFY_LISTENER_CONNECT".equals(action)) {
        return;
      }
      if ("com.quarerel.robmoney.NOTIFY_LISTENER_DISCONNECT".equals(action)) {
        return;
      }
    }
  };

  /**
   * Returns the installed versionName, or an empty string if the package lookup throws.
   */
  @Override public String getVersionName() {
    PackageManager packageManager = getPackageManager();
    String version = "";
    try {
      PackageInfo packageInfo = packageManager.getPackageInfo(getPackageName(), 0);
      version = packageInfo.versionName;
    } catch (PackageManager.NameNotFoundException e) {
      e.printStackTrace();
    }
    return version;
  }

  private void showDonateDialog() {
    // A tap anywhere on the image dismisses the dialog; a long press saves the bundled image to
    // external storage.
    final Dialog dialog = new Dialog(this, R.style.QR_Dialog_Theme);
    View imageView = getLayoutInflater().inflate(R.layout.dialog_donate_layout, null);
    imageView.setOnClickListener(new View.OnClickListener() {
      @Override public void onClick(View v) {
        dialog.dismiss();
      }
    });
    imageView.setOnLongClickListener(new View.OnLongClickListener() {
      @Override public boolean onLongClick(View v) {
        File file =
            new File(Environment.getExternalStorageDirectory(), "sampledev_wechatpay_qr.jpg");
        // The file is written only the first time; later long presses just report the existing
        // path.
        if (!file.exists()) {
          Bitmap bitmap = BitmapFactory.decodeResource(getResources(), R.mipmap.about);
          BitmapUtils.saveBitmap(MainNewActivity.this, file, bitmap);
        }
        Toast.makeText(MainNewActivity.this, "已保存到:" + file.getAbsolutePath(),
            Toast.LENGTH_LONG).show();
        return true;
      }
    });
    dialog.setContentView(imageView);
    dialog.show();
  }

  private void checkUpdate() {
    // Starts an on-demand upgrade check through Beta.
    Beta.checkUpgrade();
  }

  private void checkUpgradeInfo() {
    try {
      // Reads whatever upgrade info Beta already holds; null leaves the tiles unchanged. Example:
      // versionCode 12 against an installed 11 sets the tip "有新版本" on tile 8 and refreshes the
      // adapter. Any exception is caught and logged.
      UpgradeInfo info = Beta.getUpgradeInfo();
      if (info != null) {
        int newVersionCode = info.versionCode;
        int currentVersion = getVersionCode();
        if (newVersionCode > currentVersion) {
          L.log("有新版本");
          homeItems.get(8).setTip("有新版本");
          adapter.setNewData(homeItems);
        }
        L.log(currentVersion + "版本：" + newVersionCode);
      }
    } catch (Exception ex) {
      ex.printStackTrace();
    }
  }

  private void queryMessages() {
    BmobQuery<MessageBean> query = new BmobQuery<MessageBean>();
    // Asks for at most 500 messages, so object.size() can't exceed 500.
    query.setLimit(500);
    query.findObjects(new FindListener<MessageBean>() {
      // Runs later as a callback, after onCreate has finished, so homeItems and adapter already
      // exist.
      @Override public void done(List<MessageBean> object, BmobException e) {
        try {
          if (e == null) {
            L.log("查询成功：共" + object.size() + "条数据。");
            int count = SettingInfo.getInstance().loadUnreadCount(MainNewActivity.this);
            L.log("查询成功" + count);
            // Mark new messages when there are more than stored, otherwise at random
            if (object.size() > count) {
              homeItems.get(4).setTip("有新消息");
              adapter.setNewData(homeItems);
            } else {
              Random random = new Random();
              int r = random.nextInt(6);
              if (r % 2 == 0) {
                homeItems.get(4).setTip("有新消息");
                adapter.setNewData(homeItems);
              }
            }
          } else {
            L.log("bmob", "失败：" + e.getMessage() + "," + e.getErrorCode());
          }
        } catch (Exception ex) {
          ex.printStackTrace();
        }
      }
    });
  }

  private void share() {
    try {
      // Falls back to the config JSON saved in SettingInfo. If the string is null or empty, Gson
      // returns null and the failure toast below is shown.
      if (config == null) {
        String json = SettingInfo.getInstance().loadMyConfig(this);
        config = new Gson().fromJson(json, MyConfig.class);
        MyApplication.getInstance().setConfig(config);
      }
      if (config == null) {
        showToast("分享失败，请重新尝试");
      } else {
        String text = config.getShareurl();
        if (TextUtils.isEmpty(text)) {
          showToast("分享链接还没准备好，等一会再试试看");
        } else {
          Intent textIntent = new Intent();
          textIntent.setAction(Intent.ACTION_SEND);
          // The shared text puts the download URL string resource before the share URL; the
          // clipboard gets only the bare share URL.
          textIntent.putExtra(Intent.EXTRA_TEXT, getString(R.string.downloadurl) + text);
          textIntent.setType("text/plain");
          startActivity(Intent.createChooser(textIntent, "分享到"));

          ClipboardManager cmb = (ClipboardManager) getSystemService(CLIPBOARD_SERVICE);
          cmb.setText(text);
          showToast("分享链接复制成功，粘贴发送给你的好友吧！");
          HashMap<String, String> map = new HashMap<>();
          map.put("复制分享", "复制成功");
          // Records a "share" analytics event for a successful copy; the catch block records the
          // failure variant.
          MobclickAgent.onEvent(this, "share", map);
        }
      }
    } catch (Exception e) {
      // Any exception while sharing or copying ends here, with a failure toast and a failure
      // analytics event.
      showToast("分享链接复制失败！");
      HashMap<String, String> map = new HashMap<>();
      map.put("复制分享", "复制失败");
      MobclickAgent.onEvent(this, "share", map);
      e.printStackTrace();
    }
  }

  @Override protected void onResume() {
    super.onResume();
    // Checked on every resume, so coming back from accessibility settings closes the prompt if the
    // service is now on, or shows it if it is still off.
    if (QiangHongBaoService.isAccessibilityEnabled()) {
      if (tipsDialog != null) {
        tipsDialog.dismiss();
      }
    } else {
      showOpenServiceDialog();
    }
    // Restores the toggle from the application flag, which the toggle listener also updates.
    if (MyApplication.getInstance().replyEnabled) {
      openReply.setToggleOn();
    } else {
      openReply.setToggleOff();
    }
    // The disclaimer is shown again on every resume until the user agrees.
    if (!Config.getInstance(this).isAgreed()) {
      showDisclaimer();
    }

    maybeShowInterstitial();
  }

  private void maybeShowInterstitial() {
    // Loads an interstitial on every adInterval-th resume, counted by the application's show flag,
    // which advances after the check. Example: with adInterval 3, flag values 0, 3 and 6 load an
    // ad. adInterval must be non-zero because it is a divisor.
    if (MyApplication.getInstance().getShowFlag() % MyApplication.getInstance().adInterval == 0
        && config != null
        && "tengxun".equals(config.getMyssp())) {
      loadInterstitialAd();
    }
    MyApplication.getInstance().incrementShowFlag();
  }

  private void showDisclaimer() {
    AlertDialog.Builder builder = new AlertDialog.Builder(this);
    // Not cancelable, so the user must choose a button. Declining records false and closes this
    // activity.
    builder.setCancelable(false);
    builder.setTitle("免责任声明");
    builder.setMessage(getString(R.string.agreement_message, getString(R.string.app_name)));
    builder.setPositiveButton("同意", new DialogInterface.OnClickListener() {
      @Override public void onClick(DialogInterface dialog, int which) {
        Config.getInstance(getApplicationContext()).setAgreed(true);
      }
    });
    builder.setNegativeButton("不同意", new DialogInterface.OnClickListener() {
      @Override public void onClick(DialogInterface dialog, int which) {
        Config.getInstance(getApplicationContext()).setAgreed(false);
        MainNewActivity.this.finish();
      }
    });
    builder.show();
  }

  private void showOpenServiceDialog() {
    // Builds a new prompt only when none is showing, so repeated resumes or disconnect broadcasts
    // don't stack dialogs.
    if (tipsDialog == null || !tipsDialog.isShowing()) {
      View view = getLayoutInflater().inflate(R.layout.dialog_tips_layout, null);
      // Tapping the tip content opens accessibility settings, the same as the positive button.
      view.setOnClickListener(new View.OnClickListener() {
        @Override public void onClick(View v) {
          openAccessibilitySettings();
        }
      });
      AlertDialog.Builder builder = new AlertDialog.Builder(this);
      builder.setTitle(getString(R.string.openservice));
      builder.setView(view);
      builder.setPositiveButton("打开辅助服务", new DialogInterface.OnClickListener() {
        @Override public void onClick(DialogInterface dialog, int which) {
          openAccessibilitySettings();
        }
      });
      // Keeps the shown dialog so that later code can dismiss it.
      tipsDialog = builder.show();
    }
  }

  private void loadBanners() {
    // secondBannerView stays null unless createBanners picked the extra banner.
    createBanners();
    try {
      if (bannerView != null) {
        bannerView.loadAD();
      }
      if (secondBannerView != null) {
        secondBannerView.loadAD();
      }
    } catch (Exception e) {
      e.printStackTrace();
    }
  }

  private void createBanners() {

    this.bannerView = new BannerView(this, ADSize.BANNER, Constants.txAppId, Constants.txBannerPosId);
    // Sets the banner's automatic refresh interval to 30.
    bannerView.setRefresh(30);
    bannerView.setADListener(new AbstractBannerADListener() {

      // Requests another ad straight away whenever none is available.
      @Override public void onNoAD(AdError error) {
        bannerView.loadAD();
        try {
          Log.i("AD_DEMO", "BannerNoAD，getErrorCode=" + error.getErrorCode());
          Log.i("AD_DEMO", "BannerNoAD，getErrorMsg=" + error.getErrorMsg());
        } catch (Exception e) {
          e.printStackTrace();
        }
      }

      @Override public void onADReceiv() {
        Log.i("AD_DEMO", "ONBannerReceive");
      }

      @Override public void onADExposure() {

      }

      @Override public void onADClosed() {

      }

      @Override public void onADClicked() {

      }

      @Override public void onADLeftApplication() {

      }

      @Override public void onADOpenOverlay() {

      }

      @Override public void onADCloseOverlay() {

      }
    });
    // The first banner always goes into the top container; the extra one, if created, goes into
    // the second container.
    bannerContainer.addView(bannerView);
    try {
      // Adds a second banner only when the config allows more ads and nextInt(5) returns 2, one
      // chance in five. A null config throws here, the catch swallows it, and only one banner
      // remains.
      if (MyApplication.getInstance().getConfig().isMoreGG()) {
        int gg = new Random().nextInt(5);
        L.log("随机数：" + gg);
        if (gg == 2) {
          secondBannerView = new BannerView(this, ADSize.BANNER, Constants.txAppId, Constants.txBannerPosId);
          secondBannerView.setRefresh(30);
          secondBannerView.setADListener(new BannerADListener() {
            @Override public void onNoAD(AdError error) {
              secondBannerView.loadAD();
              try {
                Log.i("AD_DEMO", "BannerNoAD，getErrorCode=" + error.getErrorCode());
                Log.i("AD_DEMO", "BannerNoAD，getErrorMsg=" + error.getErrorMsg());
              } catch (Exception e) {
                e.printStackTrace();
              }
            }

            @Override public void onADReceiv() {
              Log.i("AD_DEMO", "ONBannerReceive");
            }

            @Override public void onADExposure() {

            }

            @Override public void onADClosed() {

            }

            @Override public void onADClicked() {

            }

            @Override public void onADLeftApplication() {

            }

            @Override public void onADOpenOverlay() {

            }

            @Override public void onADCloseOverlay() {

            }
          });
          bannerContainerOne.addView(secondBannerView);
        }
      }
    } catch (Exception e) {
      e.printStackTrace();
    }
  }

  private void loadInterstitialAd() {
    // Reuses one InterstitialAD, replaces its listener on each call, and shows the ad as soon as
    // it arrives. A no-ad result is only logged.
    getInterstitialAd().setADListener(new InterstitialADListener() {
      @Override public void onNoAD(AdError error) {
        try {
          Log.i("AD_DEMO", "BannerNoAD，getErrorCode=" + error.getErrorCode());
          Log.i("AD_DEMO", "BannerNoAD，getErrorMsg=" + error.getErrorMsg());
        } catch (Exception e) {
          e.printStackTrace();
        }
      }

      @Override public void onADReceive() {
        L.log("AD_DEMO", "onADReceive");
        interstitialAd.show();
      }

      @Override
      public void onADOpened() {
      }

      @Override
      public void onADExposure() {
      }

      @Override
      public void onADClicked() {
      }

      @Override
      public void onADLeftApplication() {
      }

      @Override
      public void onADClosed() {
      }
    });
    interstitialAd.loadAD();
  }

  private InterstitialAD getInterstitialAd() {
    // Created lazily on first use and then kept for the activity's lifetime.
    if (interstitialAd == null) {
      interstitialAd = new InterstitialAD(this, Constants.txAppId, Constants.txInterstitialPosId);
    }
    return interstitialAd;
  }

  @Override protected void onDestroy() {
    super.onDestroy();
    try {
      // Dismissing the prompt avoids leaking its window. The receiver registered in initData is
      // released, and the banners are destroyed and cleared; any exception from these steps is
      // swallowed.
      if (tipsDialog != null) {
        tipsDialog.dismiss();
      }
      unregisterReceiver(receiver);
      if (bannerView != null) {
        bannerView.destroy();
        bannerView = null;
      }
      if (secondBannerView != null) {
        secondBannerView.destroy();
        secondBannerView = null;
      }
    } catch (Exception e) {

    }
  }
}
