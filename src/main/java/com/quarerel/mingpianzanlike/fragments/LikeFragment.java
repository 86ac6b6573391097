/*
 * A ranking tab that shows a fixed list built from titles and imageUrls. onCreateView finds the
 * views, sets up the refresh layout and the adapter in initViews, shows the loading state and
 * posts loadData(true) after a random delay. loadData clears the adapter, stops the spinner,
 * switches to the content and passes the rows to showItems, which adds the entrance copy.
 * onDestroy sets the view fields to null, and loadData's check on payRecyclerView depends on that.
 */
package com.quarerel.mingpianzanlike.fragments;

import android.app.Activity;
import android.os.Bundle;
import android.os.Handler;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.quarerel.mingpianzanlike.R;
import com.quarerel.mingpianzanlike.TempActivity;
import com.quarerel.mingpianzanlike.adapters.RankActivityAdapter;
import com.quarerel.mingpianzanlike.model.TempBean;
import com.quarerel.mingpianzanlike.views.ProgressActivity;

import java.util.ArrayList;
import java.util.List;
import java.util.Random;

/**
 * Like ranking tab: the list ZanActivity shows, as a fragment of TempActivity.
 */
public class LikeFragment extends BaseFragment {

    RecyclerView payRecyclerView;
    ProgressActivity progress;
    SwipeRefreshLayout rank_swiperefreshlayout;

    /**
     * titles and imageUrls are read by the same index; imageUrls must be at least as long as
     * titles.
     */
    String[] titles = {"名片管理员"};
    String[] imageUrls = {"http://tse2.mm.bing.net/th?id=OIP._tW18zKlEWLv04gpAri_-AD6D6&pid=15.1"};

    private RankActivityAdapter adapter;
    private TempActivity tempActivity;

    public LikeFragment() {
    }

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        // The host must be a TempActivity; any other activity throws ClassCastException here.
        tempActivity = (TempActivity) activity;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View rootView = inflater.inflate(R.layout.activity_rank, container, false);
        payRecyclerView = (RecyclerView) rootView.findViewById(R.id.rank_recyclerView);
        progress = (ProgressActivity) rootView.findViewById(R.id.progress);
        rank_swiperefreshlayout = (SwipeRefreshLayout) rootView.findViewById(R.id.rank_swiperefreshlayout);

        initViews();
        // The loading state stays until the delayed loadData calls showContent.
        progress.showLoading();

        // The first load is delayed by 0 to 999 ms.
        int rand = new Random().nextInt(1000);
        // The Handler is created on the main thread, so loadData runs there too. The runnable is
        // not removed in onDestroy, which is why loadData checks payRecyclerView first.
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                loadData(true);
            }
        }, rand);
        return rootView;
    }

    private void initViews() {
        rank_swiperefreshlayout.setProgressBackgroundColorSchemeResource(android.R.color.white);
        rank_swiperefreshlayout.setColorSchemeResources(android.R.color.holo_blue_light,
                android.R.color.holo_red_light, android.R.color.holo_orange_light,
                android.R.color.holo_green_light);
        rank_swiperefreshlayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                // Refresh only hides the spinner after 0 to 1499 ms; the data is not reloaded.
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

        LinearLayoutManager layoutManager = new LinearLayoutManager(tempActivity);
        layoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        payRecyclerView.setLayoutManager(layoutManager);
        // The adapter uses the host activity as its context, so initViews needs onAttach to have
        // run already.
        adapter = new RankActivityAdapter(tempActivity);
        payRecyclerView.setAdapter(adapter);
    }

    /**
     * When isRefresh is true, the adapter is cleared first. Any exception is only printed.
     */
    public void loadData(boolean isRefresh) {
        try {
            // The delayed load can run after onDestroy has nulled payRecyclerView; this check then
            // skips all work.
            if (payRecyclerView != null) {
                // With false the clear is skipped, and the new rows go straight to showItems.
                if (adapter != null && isRefresh) {
                    adapter.clearItems();
                }
                if (rank_swiperefreshlayout != null) {
                    rank_swiperefreshlayout.setRefreshing(false);
                }
                // progress is used without its own null check. onDestroy sets it to null in the
                // same main-thread call that sets payRecyclerView to null, so the outer check
                // covers it too.
                progress.showContent();

                List<TempBean> temp = new ArrayList<>();
                // Example: with one title the loop makes one row, and showItems turns it into two
                // rows that hold the same bean.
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
     * The first item is inserted again at index 0, as the entrance row, like ZanActivity does.
     */
    public void showItems(List<TempBean> items) throws Exception {
        if (items.size() > 0) {
            // The same object goes in twice, so a change to one row's bean shows in both. Example:
            // [A] becomes [A, A], and an empty list stays empty.
            items.add(0, items.get(0));
        }
        // adapter is used without a check here. The only caller, loadData, reaches this line only
        // while payRecyclerView is set, and onDestroy sets both to null together.
        adapter.setItems(items);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Setting payRecyclerView to null is what makes a pending delayed loadData skip its work.
        payRecyclerView = null;
        if (progress != null) {
            // The field is set to null right after release, so release runs at most once.
            progress.release();
            progress = null;
        }
        adapter = null;
    }
}
