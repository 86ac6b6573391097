/*
 * Paged list of comments fetched with a Bmob query, most recently updated first, with one native
 * ad row appended to a page when an ad is available. setupList starts an ad load and the first
 * query, then builds the adapter, whose load-more callback requests later pages. Each successful
 * query goes through bindComments, which wraps the rows and asks buildAdItem for an ad view picked
 * by a rotating index. Ad views arrive asynchronously in onADLoaded, so pages bound before then
 * get no ad. A MainMessage event resets paging and reloads from the first page.
 */
package com.quarerel.mingpianzanlike;

import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.Toast;

import cn.bmob.v3.BmobQuery;
import cn.bmob.v3.exception.BmobException;
import cn.bmob.v3.listener.FindListener;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.quarerel.mingpianzanlike.adapters.CommentsAdapter;
import com.quarerel.mingpianzanlike.model.Comments;
import com.quarerel.mingpianzanlike.model.CommentsBean;
import com.quarerel.mingpianzanlike.model.MainMessage;
import com.quarerel.mingpianzanlike.util.Constants;
import com.quarerel.mingpianzanlike.util.L;
import com.qq.e.ads.nativ.ADSize;
import com.qq.e.ads.nativ.NativeExpressAD;
import com.qq.e.ads.nativ.NativeExpressADView;
import com.qq.e.comm.util.AdError;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class CommentsActivity extends BaseActivity implements NativeExpressAD.NativeExpressADListener {

    private RecyclerView recyclerView;
    private LinearLayoutManager layoutManager;
    private CommentsAdapter adapter;


    /** 广告 */
    private NativeExpressAD nativeExpressAd;//广告
    /**
     * Set only by onADLoaded; until then it is null, which buildAdItem treats as no ads yet.
     */
    private List<NativeExpressADView> adViews;//广告
    private List<CommentsBean> items = new ArrayList<>();
    private HashMap<NativeExpressADView, Integer> adViewPositions = new HashMap<>();

    /** 请求数据 */
    int pageIndex=0;//页码从0开始
    int pageLimit=10;//限制每页返回的数据条数
    public static final int MAX_PAGE_SIZE = 30;
    /**
     * A page shorter than this ends load-more. It equals pageLimit, so any partial page counts as
     * the last one.
     */
    public static final int LOAD_MORE_THRESHOLD = 10;

    /** 广告 */
    public static int adFirstIndex = 6;
    public static int adSecondIndex = 8;
    int adLoadCount = 0;
    /**
     * Index into adViews for the next ad row; buildAdItem wraps it to 0 once it passes the end.
     */
    int adRotationIndex =0;
    private static final String TAG = CommentsActivity.class.getSimpleName();


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_message);

        recyclerView = (RecyclerView) findViewById(R.id.rv_list);
        recyclerView.setHasFixedSize(true);
        layoutManager = new LinearLayoutManager(this);
        recyclerView.setLayoutManager(layoutManager);

        setupList();

        // 打开返回上一个页面的图标
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        //注册事件
        EventBus.getDefault().register(this);
    }


    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // Inflate the menu; this adds items to the action bar if it is present.
        getMenuInflater().inflate(R.menu.comments, menu);
        return super.onCreateOptionsMenu(menu);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        switch (item.getItemId()) {
            case R.id.menu_qq:
                Intent intent = new Intent(CommentsActivity.this, MyQQActivity.class);
                startActivity(intent);
                break;

            case android.R.id.home:
                finish();
                break;
            default:
                return super.onOptionsItemSelected(item);
        }
        return true;
    }



    @Override
    protected void onDestroy() {
        super.onDestroy();

        //取消注册事件
        EventBus.getDefault().unregister(this);

        // adViews is still null if no ads ever arrived; each ad view that did load is destroyed
        // here.
        if (adViews != null) {
            for (NativeExpressADView view : adViews) {
                view.destroy();
            }
        }
    }

    public void openQqLink(String code) {
        if (isQqInstalled()) {
            Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse("" + code));
            // setPackage limits the intent to that one app, so no chooser or other handler
            // receives the link.
            intent.setPackage("com.tencent.mobileqq");
            startActivity(intent);
        } else {
            Toast.makeText(this, "本机未安装QQ应用", Toast.LENGTH_SHORT).show();
        }

    }
    /**
     * 打开qq
     */
    public void openQq() {

        if (isQqInstalled()) {
            Intent intent = getPackageManager().getLaunchIntentForPackage("com.tencent.mobileqq");
            startActivity(intent);
        }
    }
    /**
     * 是否安装qq
     */
    public boolean isQqInstalled() {
        boolean isInstalled;
        try {
            // Throws NameNotFoundException for an unknown package. That path shows a toast here,
            // and openQqLink then shows a second one.
            getPackageManager().getApplicationInfo("com.tencent.mobileqq", PackageManager.GET_UNINSTALLED_PACKAGES);
            isInstalled = true;

        } catch (PackageManager.NameNotFoundException e) {
            showToast("");
            isInstalled = false;
        }

        return isInstalled;
    }


    /**
     * The ad load and the first query start before the adapter exists. The query callback checks
     * adapter for null before its load-more calls.
     */
    private void setupList() {

        //广告添加
        loadAd();

        //请求数据
        loadComments(true);


        // Created with null data; rows arrive only through setNewData and addData in bindComments.
        adapter = new CommentsAdapter(null);
        adapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter baseQuickAdapter, View view, int position) {
                String link=null;
                try {
                    // A comment's title holds the link; an empty title only shows a toast.
                    CommentsBean item = (CommentsBean) adapter.getItem(position);
                    link = item.getComments().getTitle();
                    if (TextUtils.isEmpty(link)){
                        showToast("");
                    }else {

                        openQqLink(link);

                    }
                } catch (Exception e) {
                    showToast("");
                    e.printStackTrace();
                }
                // Runs even if opening failed in the block above, so any link that was read is
                // still copied to the clipboard.
                try {
                    if (!TextUtils.isEmpty(link)) {
                        ClipboardManager cm = (ClipboardManager) getSystemService(Context.CLIPBOARD_SERVICE);
                        cm.setText(link);

                          showToast("");
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }


            }
        });

        //adapter 加载更多监听
        adapter.setOnLoadMoreListener(new BaseQuickAdapter.RequestLoadMoreListener() {
            @Override
            public void onLoadMoreRequested() {
                // Passes false so that bindComments appends the page instead of replacing the
                // list.
                loadComments(false);
            }
        }, recyclerView);

        //实例化设置adapter显示空布局
        adapter.setEmptyView(R.layout.layout_loading);

        recyclerView.setAdapter(adapter);


    }


    private void loadComments(final boolean isRefresh) {
        BmobQuery<Comments> query = new BmobQuery<>();
        query.setLimit(pageLimit);
        // The skip grows by one full page per successful load. For example, pageIndex 2 with limit
        // 10 skips 20 rows and returns rows 21 to 30.
        query.setSkip(pageLimit * pageIndex);//跳过当前数量的条数
        query.order("-updatedAt");//以时间降序排列
        query.findObjects(new FindListener<Comments>() {
            @Override
            public void done(List<Comments> list, BmobException e) {
                //查询成功
                if (e == null) {
                    L.log("" + list.toString());
                    L.log("查询成功：共" + list.size() + "");

                    //关系到加载更多的动画
                    if (isRefresh) {
                        // A refresh turns load-more back on, since an earlier short page may have
                        // ended it; a later page only marks the current load as complete.
                        if (adapter != null) {
                            adapter.setEnableLoadMore(true);//启用加载更多
                        }

                    } else {
                        if (adapter != null) {
                            adapter.loadMoreComplete();//加载完成，显示下一页
                        }
                    }

                    //设置adapter加载结束显示布局
                    if (list.size() < LOAD_MORE_THRESHOLD && adapter != null) {
                        // For example, a page of 7 rows is below 10, so the adapter shows its end
                        // state and stops asking for more.
                        adapter.loadMoreEnd();
                    }

                    bindComments(list,isRefresh);
                    // Only a successful query advances pageIndex. After a failure the next
                    // load-more asks for the same page again.
                    pageIndex++;

                    //实例化设置adapter显示空布局
                    if (adapter != null && adapter.getItemCount() == 0) {
                        adapter.setEmptyView(R.layout.layout_loading);
                    }


                } else {
                    try {
                        L.log("bmob", "" + e.getMessage() + "," + e.getErrorCode());
                    } catch (Exception e1) {
                        e1.printStackTrace();
                    }
                    // On failure a refresh leaves the list as it was, while a load-more is marked
                    // failed so the adapter shows its failure state.
                    if (!isRefresh && adapter != null) {
                        adapter.loadMoreFail();
                    }

                    showToast("");

                }
            }
        });


    }

    /**
     * 此处处理广告的添加
     */
    public void bindComments(List<Comments> list,boolean isRefresh) {

        // Guards a null list before the refresh branch clears it.
        if (items ==null)
            items = new ArrayList<>();

        // A refresh replaces all rows with this page plus at most one ad row, and load-more
        // appends the same shape. Comments are wrapped as TEXT items so the adapter can mix them
        // with GG ad items.
        if (isRefresh) {
            items.clear();


            //先用个数组包装一下，这样不管处不处理广告都能处理
            List<CommentsBean> data = new ArrayList<>();

            for (Comments comment : list) {
                CommentsBean commentsBean = new CommentsBean();
                commentsBean.setItemType(CommentsBean.TEXT);
                commentsBean.setComments(comment);
                data.add(commentsBean);

            }

            //此处处理广告的添加
            CommentsBean adItem = buildAdItem();//处理广告的添加
            if (adItem != null)// 广告列表里有广告，就添加，没有就不显示
            {
                data.add(adItem);

            }

            // setNewData 方法将数据设置为新的数据
            adapter.setNewData(data);
            //把上层的数据变量更新
            items = data;

            //初始化一个值
            adRotationIndex = 0;

        } else {


            // Load-more path: the rows are wrapped the same way, and the ad row uses the current
            // adRotationIndex, which is advanced only after addData.
            List<CommentsBean> data = new ArrayList<>();
            for (Comments comment : list) {
                CommentsBean commentsBean = new CommentsBean();
                commentsBean.setItemType(CommentsBean.TEXT);
                commentsBean.setComments(comment);
                data.add(commentsBean);

            }
            //此处处理广告的添加

            CommentsBean adItem = buildAdItem();//处理广告的添加
            if (adItem != null)// 广告列表里有广告，就添加，没有就不显示
            {
                data.add(adItem);

            }



            // addData 方法将数据追加到当前页面
            adapter.addData( data);

            //自增,用这个值遍历广告
            adRotationIndex++;
        }


    }

    /**
     * 添加广告
     */
    private CommentsBean buildAdItem() {
        CommentsBean tmpAdListItem = null;
        try {

            if (adViews != null) {//广告已加载
                // -添加广告
                if (adRotationIndex >= adViews.size())//广告数量不够循环
                    adRotationIndex = 0;
                // With 3 loaded ads, the index used runs 0, 1, 2, then 3 wraps to 0. An empty ad
                // list also wraps to 0; get(0) then throws, and the catch below turns that into a
                // null result with no ad row.
                NativeExpressADView nativeExpressADView = adViews.get(adRotationIndex);
                tmpAdListItem = new CommentsBean();
                tmpAdListItem.setItemType(CommentsBean.GG);
                tmpAdListItem.setmNativeExpressADView(nativeExpressADView);
                L.log("" + adRotationIndex);
            } else {
                // No ads yet: another load starts and null is returned, so this page is bound
                // without an ad row. Later pages get ads once onADLoaded has stored them.
                loadAd();

            }
        } catch (Exception e) {
            e.printStackTrace();

        }
        return tmpAdListItem;
    }

    private void loadAd() {
        // density is pixels per dp, so dividing converts the screen width: 1080 px at density 3.0
        // gives 360 dp, which is used as the ad width.
        float dpWidth = getResources().getDisplayMetrics().density;
        int width= getResources().getDisplayMetrics().widthPixels;
        int screenWidthDp = (int) (width / dpWidth);
        ADSize adSize = new ADSize(
                screenWidthDp,
                340
        );
        // Results come back through this activity's listener methods, onADLoaded in particular.
        nativeExpressAd = new NativeExpressAD(this, adSize, Constants.txAppId, Constants.txNativeId, this);
        nativeExpressAd.loadAD(10);
    }



    @Override
    public void onNoAD(AdError adError) {
        // adViews is left unchanged here; if it is still null, buildAdItem starts another load for
        // the next page.
        L.log(TAG, String.format("onNoAD, error code: %d, error msg: %s",
                adError.getErrorCode(), adError.getErrorMsg()));
    }

    @Override
    public void onADLoaded(List<NativeExpressADView> list) {
        L.log(TAG, "onADLoaded: " + list.size());
        // Replaces any earlier list. Rotation continues from the current adRotationIndex, which
        // buildAdItem wraps if the new list is shorter.
        this.adViews = list;
    }


    @Override
    public void onRenderFail(NativeExpressADView nativeExpressADView) {
        L.log(TAG, "onRenderFail: " + nativeExpressADView.toString());
    }

    @Override
    public void onRenderSuccess(NativeExpressADView nativeExpressADView) {
        L.log(TAG, "onRenderSuccess: " + nativeExpressADView.toString());
    }

    @Override
    public void onADExposure(NativeExpressADView nativeExpressADView) {
        L.log(TAG, "onADExposure: " + nativeExpressADView.toString());

    }

    @Override
    public void onADClicked(NativeExpressADView nativeExpressADView) {
        L.log(TAG, "onADClicked: " + nativeExpressADView.toString());

    }

    @Override
    public void onADClosed(NativeExpressADView nativeExpressADView) {
        L.log(TAG, "onADClosed: " + nativeExpressADView.toString());

    }

    @Override
    public void onADLeftApplication(NativeExpressADView nativeExpressADView) {
        L.log(TAG, "onADLeftApplication: " + nativeExpressADView.toString());

    }


    @Override
    public void onADOpenOverlay(NativeExpressADView nativeExpressADView) {
        L.log(TAG, "onADOpenOverlay: " + nativeExpressADView.toString());
    }

    @Override
    public void onADCloseOverlay(NativeExpressADView nativeExpressADView) {

    }


    ////////////////////////////////////////  Event Bus //////////////////////////////////////////////////////////////////

    /**
     * 重置页码并刷新数据
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMainEventBus(MainMessage eventbus) {
        L.log(TAG, "onEventBus() returned: 刷新数据");

        // Both counters are reset before the reload, so the query skips no rows and the ad
        // rotation starts again from the first ad.
        pageIndex=0;
        adRotationIndex = 0;
        loadComments(true);

    }


}
