/*
 * Shows the current user's profile with two switches, and lets the user pick a new avatar.
 * onCreate binds the views with Butter Knife and copies the reply and zan flags from the
 * MyApplication singleton into the two ToggleButtons. Their listeners then write each change back
 * to those same fields. onResume refreshes the name, description and avatar from the user that
 * MyApplication holds, so edits made on other screens show when the user returns. Tapping the
 * avatar opens the multi-image selector for one image, and onActivityResult stores the first
 * chosen path on that user and redraws the avatar.
 */
package com.quarerel.mingpianzanlike;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.view.Menu;
import android.view.MenuItem;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.facebook.drawee.view.SimpleDraweeView;
import com.quarerel.mingpianzanlike.model.MyUser;
import com.quarerel.mingpianzanlike.util.L;
import com.quarerel.mingpianzanlike.util.PhotoUtil;
import com.quarerel.mingpianzanlike.util.ToastUtil;

import java.io.File;
import java.util.ArrayList;

import me.nereo.multi_image_selector.MultiImageSelectorActivity;

public class MeActivity extends BaseActivity  {
    /**
     * Ties the picker started in add_img_linear to its result in onActivityResult; results
     * carrying any other request code are ignored there.
     */
    private static final int REQUEST_CODE_SELECT_IMAGE=2;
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
     * Paths from the last successful pick, handed back to the picker as its preselected list. Null
     * until the first pick returns.
     */
    private ArrayList<String> selectedImages;
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_me);
        // Must follow setContentView, because binding looks the views up in the inflated layout;
        // the toggle calls below would fail on unbound fields otherwise.
        ButterKnife.bind(this);
        getSupportActionBar();
        // The toggles are set before their listeners are attached below, so this first sync cannot
        // echo back into MyApplication.
        if (MyApplication.getInstance().replyEnabled){
            openReply.toggleOn();
        }else {
            openReply.toggleOff();
        }if (MyApplication.getInstance().zanEnabled){
            openzan.toggleOn();
        }else {
            openzan.toggleOff();
        }
        openReply.setOnToggleChanged(new ToggleButton.OnToggleChanged() {
            @Override
            public void onToggle(boolean on) {
                MyApplication.getInstance().replyEnabled=on;
            }
        });
        openzan.setOnToggleChanged(new ToggleButton.OnToggleChanged() {
            @Override
            public void onToggle(boolean on) {
                MyApplication.getInstance().zanEnabled=on;
            }
        });
    }

    @Override
    protected void onResume() {
        super.onResume();
        // getMyUser returns null until a user has been set; in that case the profile views keep
        // whatever they showed before.
        MyUser user=MyApplication.getInstance().getMyUser();
        if (user!=null){
            String name=user.getName();
            String title=user.getDes();
            profile_name.setText(name);
            edit_title_tv.setText(title);
            // The stored image is treated as a local file path, and the avatar is decoded from it
            // at 120 by 120.
            final File image=new File(user.getImage());
            PhotoUtil.displayFile(profile_avatar,image,120,120);
        }
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // Inflate the menu; this adds items to the action bar if it is present.
        getMenuInflater().inflate(R.menu.me, menu);
        return super.onCreateOptionsMenu(menu);
    }


    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        boolean result=true;
        // Only the settings item is handled here; every other item goes to the base class, and its
        // return value is passed on.
        switch (item.getItemId()) {
            case R.id.menu_shezhi://设置
                startActivity(new Intent(this, SettingActivity.class));
                L.log("设置");
                result=true;
                break;
            default:
                result = super.onOptionsItemSelected(item);
                break;
        }
        return result;
    }

    @OnClick(R.id.aboutme)
    void aboutme() {
        startActivity(new Intent(this, CloseGGActivity.class));
    }
    @OnClick(R.id.mycontent)
    void mycontent() {
        startActivity(new Intent(this, LikeMeListActivity.class));
    }
    @OnClick(R.id.version)
    void version() {
        ToastUtil.show("正在检查");
        // A Handler created on the UI thread posts the second toast 1500 ms after the first;
        // nothing else is checked.
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                ToastUtil.show("已经是最新版");
            }
        },1500);
    }
    @OnClick(R.id.profile_avatar)
    void add_img_linear() {
        Intent intent=new Intent(MeActivity.this, MultiImageSelectorActivity.class);
        /*是否显示拍照*/
        intent.putExtra("show_camera",true);
        // Limits the picker to a single image.
        intent.putExtra("max_select_count",1);
        intent.putExtra("select_count_mode",0);
        // The earlier selection is sent only when one exists, so the first open starts with
        // nothing preselected.
        if (selectedImages!=null&&selectedImages.size()>0){
            intent.putExtra("default_list",selectedImages);
        }
        startActivityForResult(intent,REQUEST_CODE_SELECT_IMAGE);
    }
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        try {
            // A cancelled pick, or a result for another request, leaves selectedImages and the
            // avatar unchanged.
            if (requestCode==REQUEST_CODE_SELECT_IMAGE&&resultCode==RESULT_OK){
                // Replaces the stored selection with the picker's result; if the extra is absent
                // this is null and nothing is applied.
                selectedImages=data.getStringArrayListExtra("select_result");
                if (selectedImages!=null){
                    for (int i = 0; i <selectedImages.size() ; i++) {
                        L.log(selectedImages.get(i)+"    路径");
                        // Every returned path is logged, but only index 0 is applied, and only
                        // when it is non-empty.
                        if (!TextUtils.isEmpty(selectedImages.get(i))&&i==0){
                            File imgFile = new File(selectedImages.get(i));
                            // Writing the path to the shared user keeps the next onResume, which
                            // reloads the avatar from that user, showing the new picture.
                            MyApplication.getInstance().getMyUser().setImage(selectedImages.get(i));
                            PhotoUtil.displayFile(profile_avatar,imgFile,120,120);
                        }
                    }
                }
            }
        }catch (Exception e){
            e.printStackTrace();
        }
    }


    @Override
    public void onDestroy() {
        super.onDestroy();

    }
}
