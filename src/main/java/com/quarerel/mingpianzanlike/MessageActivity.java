/*
 * Lists notification messages fetched from Bmob and, when the stored config allows, shows a banner
 * ad and an interstitial ad. onCreate sets up the adapter, starts one query showing a loading
 * placeholder, and decides once whether to load the banner. onResume decides each time whether to
 * load an interstitial, and it advances the shared show counter in MyApplication. The query result
 * replaces the adapter data and records the row count through SettingInfo. Empty and error views
 * are inflated up front and swapped in by the query callback; tapping the error view runs the
 * query again.
 */
package com.quarerel.mingpianzanlike;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import cn.bmob.v3.BmobQuery;
import cn.bmob.v3.exception.BmobException;
import cn.bmob.v3.listener.FindListener;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.quarerel.mingpianzanlike.adapters.MessageAdapter;
import com.quarerel.mingpianzanlike.model.MessageBean;
import com.quarerel.mingpianzanlike.model.MyConfig;
import com.quarerel.mingpianzanlike.util.L;
import com.quarerel.mingpianzanlike.util.Constants;
import com.quarerel.mingpianzanlike.util.SettingInfo;
import com.qq.e.ads.banner.ADSize;
import com.qq.e.ads.banner.AbstractBannerADListener;
import com.qq.e.ads.banner.BannerView;
import com.qq.e.ads.interstitial.InterstitialAD;
import com.qq.e.ads.interstitial.InterstitialADListener;
import com.qq.e.comm.util.AdError;

import java.util.ArrayList;
import java.util.List;

/**
 * 通知页面
 */
public class MessageActivity extends BaseActivity implements BaseQuickAdapter.RequestLoadMoreListener {
    private RecyclerView recyclerView;
    private MessageAdapter messageAdapter;
    private View emptyView;
    private View errorView;
    /**
     * Read once in onCreate, after the first query has started; onResume reuses this reference, so
     * a later setConfig in MyApplication does not reach this field.
     */
    private MyConfig config;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_message);
        recyclerView = (RecyclerView) findViewById(R.id.rv_list);
        adContainer = (LinearLayout) findViewById(R.id.bannerContainer);

        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        // Inflated against the RecyclerView's parent for layout params but not attached, because
        // the adapter adds them itself through setEmptyView.
        emptyView = getLayoutInflater().inflate(R.layout.layout_empty_view, (ViewGroup) recyclerView.getParent(), false);
        errorView = getLayoutInflater().inflate(R.layout.layout_error_view, (ViewGroup) recyclerView.getParent(), false);
        // Retry: tapping the error view shows the loading placeholder again and repeats the whole
        // query.
        errorView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                loadMessages();
            }
        });

        // Must run before loadMessages, which calls setEmptyView on messageAdapter.
        setupRecyclerView();
        loadMessages();
        //获取广告配置
        config = MyApplication.getInstance().getConfig();
        //广点通广告
        if (config != null && "tengxun".equals(config.getMyssp())
                && Constants.txAppId.length() > 2&& !MyApplication.getInstance().isVip()) {
            // The banner loads only if a config exists, its getMyssp value equals the literal
            // checked here, the app id is longer than two characters and the user is not VIP. The
            // same test gates the interstitial in onResumeCheckAds.
            loadBannerAd();
        }
    }
    private void setupRecyclerView() {
        ArrayList<MessageBean> data = new ArrayList<>();
        messageAdapter = new MessageAdapter(data);
        // Registers this activity for load-more, but onLoadMoreRequested is empty, and a
        // successful query turns load-more off.
        messageAdapter.setOnLoadMoreListener(this, recyclerView);
        messageAdapter.openLoadAnimation(2);

        recyclerView.setAdapter(messageAdapter);
        // The click handler is empty, so tapping a row does nothing.
        recyclerView.addOnItemTouchListener(new OnItemClickListener() {
            @Override
            public void onSimpleItemClick(BaseQuickAdapter adapter, View view, int position) {
            }
        });
    }

    private void loadMessages() {
        // The loading layout stands in while the query runs; the callback replaces it with data,
        // the empty view or the error view.
        messageAdapter.setEmptyView(R.layout.layout_loading_view, (ViewGroup) recyclerView.getParent());
        BmobQuery<MessageBean> query = new BmobQuery<>();
        // One request for up to 500 rows, newest updatedAt first (the leading minus sorts
        // descending); no further page is ever requested.
        int pageSize = 500;
        query.setLimit(pageSize);
        query.order("-updatedAt");
        query.findObjects(new FindListener<MessageBean>() {
            @Override
            public void done(List<MessageBean> list, BmobException e) {
                if (e == null) {
                    L.log("查询成功" + list.toString());
                    L.log("查询成功：共" + list.size() + "条数据。");
                    // setNewData replaces the earlier list, so a retry does not append duplicates.
                    messageAdapter.setNewData(list);
                    messageAdapter.setEnableLoadMore(false);
                    // With zero rows the loading placeholder would otherwise stay on screen, so
                    // the empty view is set here.
                    if (list.size() == 0) {
                        messageAdapter.setEmptyView(emptyView);
                    }
                    // Stores the number of rows this query returned; an empty result stores 0.
                    SettingInfo.getInstance().saveUnreadCount(MessageActivity.this, list.size());
                } else {
                    L.log("bmob", "失败：" + e.getMessage() + "," + e.getErrorCode());
                    try {
                        showToast("获取通知失败，请重新获取");
                        messageAdapter.setEmptyView(errorView);
                    } catch (Exception e1) {
                        e1.printStackTrace();
                    }
                }
            }
        });
    }
    @Override
    public void onLoadMoreRequested() {

    }
    @Override
    protected void onResume() {
        super.onResume();
        onResumeCheckAds();
    }
    private void onResumeCheckAds() {
        //广点通广告
        if (config != null && "tengxun".equals(config.getMyssp())
                && Constants.txAppId.length() > 2&& !MyApplication.getInstance().isVip()) {
            loadInterstitialAd();
        }
        // Runs on every resume, so the counter also goes up when ads are off or the user is VIP.
        MyApplication.getInstance().incrementShowFlag();
    }
    //Banner广告
    BannerView bannerView;
    LinearLayout adContainer;
    private void loadBannerAd() {
        createBannerView();
        try {
            if (bannerView!=null) {
                bannerView.loadAD();
            }
        }catch (Exception e){
            e.printStackTrace();
        }
    }
    private void createBannerView() {
        // Uses the app id and banner position id from Constants; setRefresh hands the SDK a
        // refresh interval of 30.
        bannerView = new BannerView(this, ADSize.BANNER, Constants.txAppId, Constants.txBannerPosId);
        bannerView.setRefresh(30);
        bannerView.setADListener(new AbstractBannerADListener() {

            @Override
            public void onNoAD(AdError error) {
                // When no ad is available, another load is requested at once, and then the error
                // code and message are logged.
                bannerView.loadAD();
                try {
                    Log.i("AD_DEMO", "BannerNoAD，getErrorCode=" + error.getErrorCode());
                    Log.i("AD_DEMO", "BannerNoAD，getErrorMsg=" + error.getErrorMsg());
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onADReceiv() {
                Log.i("AD_DEMO", "ONBannerReceive");
            }

            @Override
            public void onADExposure() {

            }

            @Override
            public void onADClosed() {

            }

            @Override
            public void onADClicked() {

            }

            @Override
            public void onADLeftApplication() {

            }

            @Override
            public void onADOpenOverlay() {

            }

            @Override
            public void onADCloseOverlay() {

            }
        });
        // The view joins the container here, and loadBannerAd calls loadAD on it afterwards.
        adContainer.addView(bannerView);
    }

    InterstitialAD interstitialAD;
    private void loadInterstitialAd() {
        // Each resume that passes the gate puts a fresh listener on the same cached InterstitialAD
        // and starts another load; the ad is shown as soon as one arrives.
        getInterstitialAd().setADListener(new InterstitialADListener() {
            @Override
            public void onADReceive() {
                L.log("AD_DEMO", "onADReceive");
                // Reads the field, which getInterstitialAd has already filled before this callback
                // can run.
                interstitialAD.show();
            }

            @Override
            public void onNoAD(AdError error) {
                try {
                    Log.i("AD_DEMO", "BannerNoAD，getErrorCode=" + error.getErrorCode());
                    Log.i("AD_DEMO", "BannerNoAD，getErrorMsg=" + error.getErrorMsg());
                } catch (Exception e) {
                    e.printStackTrace();
                }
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
        interstitialAD.loadAD();
    }
    /**
     * Creates the InterstitialAD lazily, once for each activity instance, and reuses it on later
     * resumes.
     */
    private InterstitialAD getInterstitialAd() {
        if (interstitialAD == null) {
            interstitialAD = new InterstitialAD(this, Constants.txAppId, Constants.txInterstitialPosId);
        }
        return interstitialAD;
    }
    @Override
    protected void onDestroy() {
        super.onDestroy();
        try {
            // Destroys the banner and clears the field; any exception thrown by destroy is caught
            // and dropped.
            if (bannerView != null) {
                bannerView.destroy();
                bannerView = null;
            }
        }catch (Exception e){

        }
    }
}
