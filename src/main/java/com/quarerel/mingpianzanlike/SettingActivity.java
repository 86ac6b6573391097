/*
 * Lets the user edit a name and a description and saves them as the application's current user. On
 * create the fields are filled from that user. The save menu item checks that both are non-empty
 * and shows a progress indicator. It then updates or creates the user on MyApplication and stores
 * it as JSON through SettingInfo.
 */
package com.quarerel.mingpianzanlike;

import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.view.Menu;
import android.view.MenuItem;
import android.widget.EditText;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.quarerel.mingpianzanlike.model.MyUser;
import com.quarerel.mingpianzanlike.svpdialog.SVProgressHUD;
import com.quarerel.mingpianzanlike.util.KeyboardUtils;
import com.quarerel.mingpianzanlike.util.L;
import com.quarerel.mingpianzanlike.util.MyGsonUtil;
import com.quarerel.mingpianzanlike.util.SettingInfo;
import com.quarerel.mingpianzanlike.util.ToastUtil;

/**
 * 设置
 * 用户资料设置
 */
public class SettingActivity extends BaseActivity {
    @BindView(R.id.name) EditText name;
    @BindView(R.id.medes) EditText medes;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_setting);
        // Binding must come before loadUserInfo, which writes into name and medes.
        ButterKnife.bind(this);
        loadUserInfo();
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.setting, menu);
        return super.onCreateOptionsMenu(menu);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        switch (item.getItemId()) {
            // The action bar's up arrow, enabled in onCreate, just closes this screen.
            case android.R.id.home:
                finish();
                return true;
            case R.id.menu_baocun:
                String mName = name.getText().toString();
                // Each empty field stops the save and shows a toast, so nothing is stored until
                // both fields have text.
                if (TextUtils.isEmpty(mName)) {
                    ToastUtil.show("请输入用户名");
                    return true;
                }
                String mDes = medes.getText().toString();
                if (TextUtils.isEmpty(mDes)) {
                    ToastUtil.show("");
                    return true;
                }
                L.log("");
                final SVProgressHUD progressHud = new SVProgressHUD(this);
                progressHud.showWithStatus("");

                // The success state appears 1500 ms later on a timer, independent of the save
                // below, which runs on the main thread right away.
                new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        progressHud.showSuccessWithStatus("");
                    }
                }, 1500L);
                KeyboardUtils.hideSoftInput(SettingActivity.this);//隐藏键盘
                // With no user yet, a new one is created and registered before being serialized.
                // Otherwise the existing object is changed in place, so every holder of it sees
                // the new name and description.
                if (MyApplication.getInstance().getMyUser() == null) {
                    MyUser user = new MyUser();
                    user.setName(mName);
                    user.setDes(mDes);
                    MyApplication.getInstance().setUser(user);
                    String json = MyGsonUtil.toJson(user);
                    SettingInfo.getInstance().saveUserInfo(this, json);
                } else {
                    MyApplication.getInstance().getMyUser().setName(mName);
                    MyApplication.getInstance().getMyUser().setDes(mDes);
                    String json = MyGsonUtil.toJson(MyApplication.getInstance().getMyUser());
                    SettingInfo.getInstance().saveUserInfo(this, json);
                }
                return true;
        }
        return super.onOptionsItemSelected(item);
    }

    void loadUserInfo() {
        try {
            // Only non-empty values overwrite the fields, so blanks keep the layout's own text.
            // Any exception is only printed and leaves the screen usable.
            MyUser user = MyApplication.getInstance().getMyUser();
            if (user != null) {
                String mName = user.getName();
                String mDes = user.getDes();
                if (!TextUtils.isEmpty(mName)) {
                    name.setText("" + mName);
                }
                if (!TextUtils.isEmpty(mDes)) {
                    medes.setText("" + mDes);
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

}
