/*
 * Runs the profile screen: on each resume it shows the current user's name, description and avatar
 * when a user exists, and two toggles read and write the reply and zan flags on the application
 * singleton. Tapping the avatar starts a chain: requestCameraPermission asks MPermissions for the
 * camera, and onRequestPermissionsResult hands the answer back to the library, which calls
 * openImageSelector or onPermissionDenied. The picker's result returns through onActivityResult,
 * where the first path becomes the user's image, is shown, and is saved as JSON through
 * SettingInfo. tempActivity, set in onAttach, is the context for every intent and toast.
 */
package com.quarerel.mingpianzanlike.fragments;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.facebook.drawee.view.SimpleDraweeView;
import com.quarerel.mingpianzanlike.CloseGGActivity;
import com.quarerel.mingpianzanlike.MyApplication;
import com.quarerel.mingpianzanlike.LikeMeListActivity;
import com.quarerel.mingpianzanlike.R;
import com.quarerel.mingpianzanlike.TempActivity;
import com.quarerel.mingpianzanlike.ToggleButton;
import com.quarerel.mingpianzanlike.model.MyUser;
import com.quarerel.mingpianzanlike.util.L;
import com.quarerel.mingpianzanlike.util.MyGsonUtil;
import com.quarerel.mingpianzanlike.util.PhotoUtil;
import com.quarerel.mingpianzanlike.util.SettingInfo;
import com.quarerel.mingpianzanlike.util.ToastUtil;
import com.zhy.m.permission.MPermissions;
import com.zhy.m.permission.PermissionDenied;
import com.zhy.m.permission.PermissionGrant;

import java.io.File;
import java.util.ArrayList;

import me.nereo.multi_image_selector.MultiImageSelectorActivity;

public class MeFragment extends BaseFragment {

    /**
     * Holds the last picker result so openImageSelector can pass it back as default_list and
     * preselect the previous choice; it stays null until the first successful pick.
     */
    private ArrayList<String> selectedPaths;

    @BindView(R.id.profile_name)
    TextView profile_name;
    @BindView(R.id.edit_title_tv)
    TextView edit_title_tv;
    @BindView(R.id.profile_avatar)
    SimpleDraweeView profile_avatar;

    @BindView(R.id.openReply)
    ToggleButton openReply;
    @BindView(R.id.openzan)
    ToggleButton openzan;
    /**
     * This shares the value 2 with REQUEST_CAMERA_PERMISSION without clashing, because activity
     * results arrive in onActivityResult and permission answers arrive in
     * onRequestPermissionsResult.
     */
    private static final int REQUEST_SELECT_IMAGE = 2;
    /**
     * The generated MeFragment$$PermissionProxy matches this code as 2.
     */
    private static final int REQUEST_CAMERA_PERMISSION = 2;
    /**
     * Host activity, cast in onAttach; attaching to any other activity type throws
     * ClassCastException there.
     */
    private TempActivity tempActivity;

    public MeFragment() {
    }

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        tempActivity = (TempActivity) activity;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View rootView = inflater.inflate(R.layout.activity_me, container, false);
        ButterKnife.bind(this, rootView);
        setHasOptionsMenu(true);
        // Toggle state is copied from the application flags before any listener is registered, so
        // this initial setting cannot write back to those flags.
        if (MyApplication.getInstance().replyEnabled) {
            openReply.toggleOn();
        } else {
            openReply.toggleOff();
        }
        if (MyApplication.getInstance().zanEnabled) {
            openzan.toggleOn();
        } else {
            openzan.toggleOff();
        }
        openReply.setOnToggleChanged(new ToggleButton.OnToggleChanged() {
            @Override
            public void onToggle(boolean on) {
                MyApplication.getInstance().replyEnabled = on;
            }
        });
        openzan.setOnToggleChanged(new ToggleButton.OnToggleChanged() {
            @Override
            public void onToggle(boolean on) {
                MyApplication.getInstance().zanEnabled = on;
            }
        });
        return rootView;
    }

    @Override
    public void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {
        menu.clear();
        inflater.inflate(R.menu.me, menu);
    }

    @Override
    public void onResume() {
        super.onResume();
        // The user is read on every resume, so edits made in other screens appear on return; with
        // no user, the views keep their layout text.
        MyUser myUser = MyApplication.getInstance().getMyUser();
        if (myUser != null) {
            String name = myUser.getName();
            String des = myUser.getDes();
            profile_name.setText(name);
            // An empty description leaves the existing text in edit_title_tv rather than blanking
            // it.
            if (!TextUtils.isEmpty(des)) {
                edit_title_tv.setText(des);
            }
            File file = new File(myUser.getImage());
            PhotoUtil.displayFile(profile_avatar, file, 120, 120);
        }
    }

    @OnClick(R.id.aboutme)
    void aboutme() {
        startActivity(new Intent(tempActivity, CloseGGActivity.class));
    }

    @OnClick(R.id.mycontent)
    void mycontent() {
        startActivity(new Intent(tempActivity, LikeMeListActivity.class));
    }

    @OnClick(R.id.version)
    void version() {
        // 模拟检查更新
        ToastUtil.show("正在检查");
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                ToastUtil.show("已经是最新版");
            }
        }, 1500);
    }

    @OnClick(R.id.profile_avatar)
    void add_img_linear() {
        // The avatar click only starts the permission request; the picker opens from
        // openImageSelector once camera access is granted.
        requestCameraPermission();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only a confirmed result for the picker request is handled; a cancelled pick leaves the
        // avatar and the saved user unchanged.
        if (requestCode == REQUEST_SELECT_IMAGE && resultCode == Activity.RESULT_OK) {
            try {
                selectedPaths = data.getStringArrayListExtra("select_result");
                if (selectedPaths != null) {
                    // Every path is logged, but only index 0 is applied, and only if it is
                    // non-empty. For ["a.jpg"] the user image becomes a.jpg, the avatar redraws
                    // and the user is saved; if entry 0 is empty, nothing is saved even when later
                    // entries are not.
                    for (int i = 0; i < selectedPaths.size(); i++) {
                        L.log(selectedPaths.get(i) + "    路径");
                        if (!TextUtils.isEmpty(selectedPaths.get(i))) {
                            if (i == 0) {
                                File file = new File(selectedPaths.get(i));
                                MyApplication.getInstance().getMyUser().setImage(selectedPaths.get(i));
                                PhotoUtil.displayFile(profile_avatar, file, 120, 120);
                                //存入本地
                                String json = MyGsonUtil.toJson(MyApplication.getInstance().getMyUser());
                                SettingInfo.getInstance().saveUserInfo(tempActivity, json);
                            }
                        }
                    }
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    private void requestCameraPermission() {
        MPermissions.requestPermissions(this, REQUEST_CAMERA_PERMISSION, "android.permission.CAMERA");
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        // MPermissions reads the answer for REQUEST_CAMERA_PERMISSION and calls the matching
        // annotated method before super runs.
        MPermissions.onRequestPermissionsResult(this, requestCode, permissions, grantResults);
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
    }

    @PermissionGrant(REQUEST_CAMERA_PERMISSION)
    public void openImageSelector() {
        Intent intent = new Intent(tempActivity, MultiImageSelectorActivity.class);
        intent.putExtra("show_camera", true);
        intent.putExtra("max_select_count", 1);
        intent.putExtra("select_count_mode", 0);
        // A previous pick is passed as default_list only when it is non-empty, so the first open
        // has no preselection.
        if (selectedPaths != null && selectedPaths.size() > 0) {
            intent.putExtra("default_list", selectedPaths);
        }
        startActivityForResult(intent, REQUEST_SELECT_IMAGE);
    }

    @PermissionDenied(REQUEST_CAMERA_PERMISSION)
    public void onPermissionDenied() {
        tempActivity.showToast("请授权相机，不然选择不了头像");
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }
}
