/*
 * Lists LikeLink rows from Bmob in a RecyclerView. onCreate wires up the adapter before it calls
 * loadLikeLinks, whose callback hands the rows to the adapter. The adapter field is the shared
 * state: onDestroy detaches it and sets it to null, so a callback that arrives after the screen
 * closes changes nothing. The up arrow in the action bar finishes the screen.
 */
package com.quarerel.mingpianzanlike;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.MenuItem;

import cn.bmob.v3.BmobQuery;
import cn.bmob.v3.exception.BmobException;
import cn.bmob.v3.listener.FindListener;

import com.quarerel.mingpianzanlike.adapters.LikeMeAdapter;
import com.quarerel.mingpianzanlike.model.LikeLink;
import com.quarerel.mingpianzanlike.util.L;
import com.quarerel.mingpianzanlike.util.ToastUtil;

import java.util.List;

/**
 * 我的内容: the like links of Bmob's LikeLink table, newest first.
 */
public class LikeMeListActivity extends BaseActivity {

    private RecyclerView recyclerView;
    private LikeMeAdapter adapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_likeme);
        recyclerView = (RecyclerView) findViewById(R.id.likeme_recyclerView);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        adapter = new LikeMeAdapter(this);
        recyclerView.setAdapter(adapter);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        loadLikeLinks();
    }

    private void loadLikeLinks() {
        BmobQuery<LikeLink> query = new BmobQuery<LikeLink>();
        // At most 500 rows come back. The minus sign sorts by createdAt in descending order, so
        // the newest row comes first.
        query.setLimit(500);
        query.order("-createdAt");
        query.findObjects(new FindListener<LikeLink>() {
            @Override
            public void done(List<LikeLink> list, BmobException e) {
                if (e == null) {
                    L.log("查询成功：共" + list.size() + "条数据。");
                    // The query can finish after onDestroy has set adapter to null. This check
                    // then drops the result.
                    if (adapter != null) {
                        adapter.setData(list);
                    }
                } else {
                    L.log("bmob", "失败：" + e.getMessage() + "," + e.getErrorCode());
                    // On failure the list keeps what it showed and the user gets a toast. There is
                    // no automatic retry.
                    ToastUtil.show("获取失败，请重新获取");
                }
            }
        });
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == android.R.id.home) {
            finish();
            return true;
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (adapter != null) {
            adapter.detachActivity();
            adapter = null;
        }
    }
}
