/*
 * Shows a list screen with a swipe-refresh layout and a loading placeholder. After a random delay
 * of under a second, it replaces the loading view with a list built from the titles and imageUrls
 * arrays. A pull-to-refresh only stops the spinner after another random delay and does not reload.
 * onDestroy nulls the views and adapter, so a loadData call that is still pending returns without
 * touching them.
 */
package com.quarerel.mingpianzanlike;

import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.app.ActionBar;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.Menu;
import android.view.MenuItem;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.quarerel.mingpianzanlike.adapters.RankActivityAdapter;
import com.quarerel.mingpianzanlike.model.TempBean;
import com.quarerel.mingpianzanlike.views.ProgressActivity;

import java.util.ArrayList;
import java.util.List;
import java.util.Random;

public class ZanActivity extends BaseActivity {
    @BindView(R.id.rank_recyclerView)
    RecyclerView payRecyclerView;
    @BindView(R.id.progress)
    ProgressActivity progress;
    @BindView(R.id.rank_swiperefreshlayout)
    SwipeRefreshLayout rank_swiperefreshlayout;

    private List<TempBean> beans = new ArrayList<>();

    /**
     * titles and imageUrls are parallel: loadData indexes imageUrls with each titles index, so
     * imageUrls needs at least as many entries.
     */
    String[] titles = {"名片管理员"};
    String[] greetings = {"欢迎"};
    String[] imageUrls = {"http://tse2.mm.bing.net/th?id=OIP._tW18zKlEWLv04gpAri_-AD6D6&pid=15.1"};

    private RankActivityAdapter adapter;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_rank);
        ButterKnife.bind(this);

        ActionBar actionBar = getSupportActionBar();
        // Assumes the activity has an action bar; if getSupportActionBar returns null, this line
        // throws. The up arrow is handled in onOptionsItemSelected.
        actionBar.setDisplayHomeAsUpEnabled(true);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP){
            // setElevation is called only on Lollipop and later, so older versions skip it.
            actionBar.setElevation(0);
        }

        initData();
        initViews();
        // The loading view stays up until loadData calls showContent.
        progress.showLoading();

        // nextInt(1000) yields 0 to 999, so the first load starts after up to 999 ms.
        int rand = new Random().nextInt(1000);
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                loadData(true);
            }
        }, rand);
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        return super.onCreateOptionsMenu(menu);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        switch (item.getItemId()) {
            // The up arrow in the action bar just closes this screen.
            case android.R.id.home:
                finish();
                return true;
        }
        return super.onOptionsItemSelected(item);
    }

    private void initData() {
    }

    private void initViews() {
        rank_swiperefreshlayout.setProgressBackgroundColorSchemeResource(android.R.color.white);
        rank_swiperefreshlayout.setColorSchemeResources(android.R.color.holo_blue_light,
                android.R.color.holo_red_light, android.R.color.holo_orange_light,
                android.R.color.holo_green_light);
        // A pull only hides the spinner after a random 0 to 1499 ms; no data is reloaded.
        rank_swiperefreshlayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                int rand = new Random().nextInt(1500);
                new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        if (rank_swiperefreshlayout != null) {
                            rank_swiperefreshlayout.setRefreshing(false);
                        }
                    }
                }, rand);
            }
        });

        LinearLayoutManager layoutManager=new LinearLayoutManager(this);
        layoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        payRecyclerView.setLayoutManager(layoutManager);
        adapter = new RankActivityAdapter(this);
        payRecyclerView.setAdapter(adapter);
    }

    /**
     * Does nothing once payRecyclerView is null, which onDestroy sets, so a delayed call from
     * onCreate has no effect after teardown. With isRefresh, the adapter is cleared before the new
     * list is set; any exception is printed and swallowed.
     */
    public void loadData(boolean isRefresh) {
        try {
            if (payRecyclerView != null) {
                if (adapter != null && isRefresh) {
                    adapter.clearItems();
                }
                if (rank_swiperefreshlayout != null) {
                    rank_swiperefreshlayout.setRefreshing(false);
                }
                progress.showContent();

                List<TempBean> temp = new ArrayList<>();
                for (int i = 0; i < titles.length; i++) {
                    TempBean temps = new TempBean();
                    temps.setName(titles[i]);
                    temps.setImage(imageUrls[i]);
                    temp.add(temps);
                }
                showItems(temp);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }


    /**
     * Mutates the given list by inserting a second copy of its first bean at index 0. One title
     * therefore yields two rows holding the same bean, and an empty list is passed on unchanged.
     */
    public void showItems(List<TempBean> items) throws Exception {
        if (items.size() > 0) {
            items.add(0, items.get(0));
        }
        adapter.setItems(items);
    }

    @Override
    public void onDestroy() {
        // Clearing these fields is what makes a late loadData return early; progress is released
        // before it is dropped.
        super.onDestroy();
        if (payRecyclerView != null) {
            payRecyclerView = null;
        }
        if (progress != null) {
            progress.release();
            progress = null;
        }
        if (adapter != null) {
            adapter = null;
        }
    }

}
