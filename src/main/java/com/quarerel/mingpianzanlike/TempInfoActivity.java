/*
 * Shows one card's detail list: the card at the "position" intent extra, then related extra
 * entries, then any comments saved for that card, all rendered by a PayAdapter in a vertical
 * RecyclerView. onCreate builds the list through initData and loadData before the adapter is
 * attached, then swaps the loading view for content. The toolbar action opens CommentActivity for
 * the same position.
 */
package com.quarerel.mingpianzanlike;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.Menu;
import android.view.MenuItem;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.quarerel.mingpianzanlike.adapters.PayAdapter;
import com.quarerel.mingpianzanlike.model.MyUser;
import com.quarerel.mingpianzanlike.model.TempBean;
import com.quarerel.mingpianzanlike.util.L;
import com.quarerel.mingpianzanlike.util.MyDates;
import com.quarerel.mingpianzanlike.util.SettingInfo;
import com.quarerel.mingpianzanlike.views.DividerItemDecoration;
import com.quarerel.mingpianzanlike.views.ProgressActivity;

import java.util.ArrayList;
import java.util.List;
import java.util.Random;

public class TempInfoActivity extends BaseActivity {

	@BindView(R.id.watch_recyclerView)
	RecyclerView watch_recyclerView;
 	@BindView(R.id.progress)
 	ProgressActivity progressActivity;
	@BindView(R.id.watch_swiperefreshlayout)
	SwipeRefreshLayout watch_swiperefreshlayout;

	private PayAdapter adapter;



	// Intent取得的位置
	private int position;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_tempinfo);
		ButterKnife.bind(this);
		progressActivity.showLoading();
		// Must run before setAdapter below, because initData is what creates the adapter; in the
		// reverse order the RecyclerView would be given a null adapter.
		initData();
		getSupportActionBar().setDisplayHomeAsUpEnabled(true);
		LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this);
		linearLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
		watch_recyclerView.setLayoutManager(linearLayoutManager);
		watch_recyclerView.addItemDecoration(new DividerItemDecoration(this,R.color.white, 0.008f));
		watch_recyclerView.setAdapter(adapter);

		watch_swiperefreshlayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {

			@Override
			public void onRefresh() {
				// Pull-to-refresh reloads nothing; it only clears the spinner after 1500 ms, and
				// the null check covers the field having been nulled by the time the delayed task
				// runs.
				new Handler().postDelayed(new Runnable() {
					@Override
					public void run() {
						if (watch_swiperefreshlayout != null) {
							watch_swiperefreshlayout.setRefreshing(false);
							}
					}
				}, 1500);
			}
		});
	}

	@Override
	public boolean onCreateOptionsMenu(Menu menu) {
		getMenuInflater().inflate(R.menu.tempinfo, menu);
		return super.onCreateOptionsMenu(menu);
	}

	@Override
	public boolean onOptionsItemSelected(MenuItem item) {

		boolean handled = true;
		switch (item.getItemId()) {

		case android.R.id.home: finish();
			break;

		case R.id.menu_refresh:
			L.log("发名片");
			Intent intent = new Intent(this, CommentActivity.class);
			// Sent as a string, matching how this activity reads its own position extra with
			// getStringExtra and parseInt.
			intent.putExtra("position", position+"");
			startActivity(intent);
			break;

		default:
			handled = super.onOptionsItemSelected(item);
		}
		return handled;
	}

	private void initData() {

		adapter = new PayAdapter(this);

		try {
			// parseInt throws NumberFormatException for a missing (null) or non-numeric extra; the
			// catch leaves position at its default 0, so card 0 is shown.
			position = Integer.parseInt(getIntent().getStringExtra("position"));
		} catch (NumberFormatException e) {
			e.printStackTrace();
		}

		loadData();
	}

	public void loadData() {
		List<TempBean> list = new ArrayList<TempBean>();
		TempBean bean = new TempBean();
		bean.setName(MyDates.cardNames[position]);
		Random random = new Random();
		bean.setAge(random.nextInt(1000));
		bean.setDes(MyDates.cardDescriptions[position]);
		bean.setSex("男");
		bean.setImage(MyDates.cardImages[position]);
		list.add(bean);
		int extrasEnd = 0;
		// Even positions get three extra rows and odd ones get one: position 2 gives extras
		// indices 2, 3 and 4, while position 3 gives index 3 only.
		if (position%2==0) {
			extrasEnd = position+3;
		}else{
			extrasEnd = position + 1;
		}
		// An index past the end of any extras array throws inside this try, which skips the
		// remaining extras and the saved comments while the rows already added are still shown.
		try {
			for (int i = position; i < extrasEnd; i++) {
				TempBean extra = new TempBean();
				extra.setName(MyDates.extraNames[i].trim());
				extra.setAge(random.nextInt(1000));
				extra.setDes(MyDates.extraDescriptions[i]);
				extra.setSex("男");
				extra.setImage(MyDates.extraImages[i]);
				list.add(extra);
			}
			String comments = SettingInfo.getInstance().loadComment(TempInfoActivity.this, position+"");
			L.log(position+"评论"+comments);
			if (!TextUtils.isEmpty(comments)) {
				L.log("评论");
				// Saved comments are one string joined by "--split--"; each piece becomes a row
				// showing the current user's name and image, with no age set.
				String[] split = comments.split("--split--");
				MyUser user = MyApplication.getInstance().getMyUser();
				for (int i = 0; i < split.length; i++) {
					TempBean tempBean = new TempBean();
					tempBean.setName(user.getName());
					tempBean.setDes(split[i]);
					tempBean.setSex("男");
					tempBean.setImage(user.getImage());
					list.add(tempBean);
				}
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
		// Reached even after an exception caught above, so the loading view is replaced by
		// whatever list was built.
		adapter.setItems(list);
		progressActivity.showContent();
		if (watch_swiperefreshlayout != null) {
			watch_swiperefreshlayout.setRefreshing(false);
		}
	}

	@Override
	public void onDestroy() {
		// Releases the progress view and drops references before super.onDestroy; any exception is
		// only printed, so teardown still reaches super.
		try {
			if (watch_recyclerView != null) {
				watch_recyclerView = null;
			}
			if (progressActivity != null) {
				progressActivity.release();
				progressActivity = null;
			}
			adapter = null;
		} catch (Exception e) {
			e.printStackTrace();
		}
		super.onDestroy();
	}
}
