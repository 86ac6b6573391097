/*
 * Holds the host TempActivity from onAttach and uses it as the context for the layout manager, the
 * adapter and the intents. onCreateView builds the list and fills it at once from the static
 * arrays in MyDates, so there is no loading state. onDestroy detaches the adapter and drops it.
 */
package com.quarerel.mingpianzanlike.fragments;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.quarerel.mingpianzanlike.R;
import com.quarerel.mingpianzanlike.TempActivity;
import com.quarerel.mingpianzanlike.TempInfoActivity;
import com.quarerel.mingpianzanlike.adapters.TempAdapter;
import com.quarerel.mingpianzanlike.model.TempBean;
import com.quarerel.mingpianzanlike.util.L;
import com.quarerel.mingpianzanlike.util.MyDates;

import java.util.ArrayList;
import java.util.List;

/**
 * Card list tab. Shows the cards of MyDates; a tap opens TempInfoActivity for that card.
 */
public class HomeFragment extends BaseFragment {

    private RecyclerView home_recyclerView;
    private TempAdapter adapter;
    private TempActivity tempActivity;

    /**
     * Empty public constructor, which the fragment framework needs to recreate the fragment.
     */
    public HomeFragment() {
    }

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        // The host must be a TempActivity, as TempAdapter casts it too.
        tempActivity = (TempActivity) activity;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View rootView = inflater.inflate(R.layout.fragment_home, container, false);
        home_recyclerView = (RecyclerView) rootView.findViewById(R.id.home_recyclerView);
        home_recyclerView.setLayoutManager(new LinearLayoutManager(tempActivity));
        adapter = new TempAdapter(tempActivity);
        // Set before the rows bind, because TempAdapter attaches the click only when a listener
        // exists.
        adapter.setOnItemClickListener(new TempAdapter.OnItemClickLitener() {
            @Override
            public void onItemClick(View view, int position) {
                Intent intent = new Intent(tempActivity, TempInfoActivity.class);
                // TempInfoActivity parses the position from a string extra.
                intent.putExtra("position", position + "");
                startActivity(intent);
            }

            @Override
            public void onItemLongClick(View view, int position) {
            }
        });
        home_recyclerView.setAdapter(adapter);
        loadData();
        return rootView;
    }

    /**
     * One row per card, in the order of MyDates.cardNames.
     */
    private void loadData() {
        List<TempBean> list = new ArrayList<>();
        // cardNames sets the number of rows. cardDescriptions and cardImages are read by the same
        // index, so they must be at least as long, or an ArrayIndexOutOfBoundsException stops the
        // view from being built.
        for (int i = 0; i < MyDates.cardNames.length; i++) {
            TempBean bean = new TempBean();
            bean.setName(MyDates.cardNames[i]);
            bean.setDes(MyDates.cardDescriptions[i]);
            // Every card gets the same sex value.
            bean.setSex("男");
            bean.setImage(MyDates.cardImages[i]);
            list.add(bean);
        }
        L.log("名片数：" + list.size());
        // The list is rebuilt from the same arrays on every call to onCreateView.
        adapter.setItems(list);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        if (adapter != null) {
            // After detaching, the field is set to null, so a second onDestroy does nothing.
            adapter.detachActivity();
            adapter = null;
        }
    }
}
