/*
 * Collects a local profile and keeps it on the device. ButterKnife binds the views and click
 * handlers. Tapping the birthday opens a date picker that fills the text view, and tapping the
 * avatar opens the image selector, whose result onActivityResult turns into imagePath and a
 * preview. The register button reads all fields, serialises a MyUser with MyGsonUtil, saves it
 * through SettingInfo, sets it on MyApplication and moves to TempActivity.
 */
package com.quarerel.mingpianzanlike;

import android.app.DatePickerDialog;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.widget.Button;
import android.widget.DatePicker;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.facebook.drawee.view.SimpleDraweeView;
import com.quarerel.mingpianzanlike.model.MyUser;
import com.quarerel.mingpianzanlike.util.L;
import com.quarerel.mingpianzanlike.util.MyGsonUtil;
import com.quarerel.mingpianzanlike.util.PhotoUtil;
import com.quarerel.mingpianzanlike.util.SettingInfo;
import com.quarerel.mingpianzanlike.util.ToastUtil;

import java.io.File;
import java.util.ArrayList;
import java.util.Calendar;

import me.nereo.multi_image_selector.MultiImageSelectorActivity;

/**
 * Registers the local profile: name, password, birthday and avatar. The user is stored as JSON
 * through SettingInfo and set on MyApplication, then TempActivity opens.
 */
public class RegistActivity extends BaseActivity {
    /**
     * Matched in onActivityResult to recognise the image picker's result.
     */
    private static final int REQUEST_CODE_SELECT_IMAGE = 2;
    @BindView(R.id.btn_Register)
    Button btn_Register;
    @BindView(R.id.reg_username)
    EditText reg_username;
    @BindView(R.id.reg_pass)
    EditText reg_pass;
    @BindView(R.id.reg_birthday)
    TextView reg_birthday;
    @BindView(R.id.regist_iv)
    SimpleDraweeView profile_avatar;
    /**
     * The last list returned by the picker. It is passed back as default_list, so the picker
     * reopens with the current choice selected.
     */
    private ArrayList<String> selectedImages;
    /**
     * Path of the picked avatar; empty until one is picked.
     */
    private String imagePath = "";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_regist);
        // Must run after setContentView, so the @BindView fields can find their views.
        ButterKnife.bind(this);
    }

    @OnClick(R.id.btn_Register)
    void clickRegister() {
        String name = reg_username.getText().toString();
        String pass = reg_pass.getText().toString();
        // Name and password are both required; nothing is saved without them.
        if (TextUtils.isEmpty(name) || TextUtils.isEmpty(pass)) {
            ToastUtil.show("请输入用户名和密码");
            return;
        }
        MyUser user = new MyUser();
        user.setName(name);
        user.setPassword(pass);
        // The birthday is taken as the text view shows it, which is the layout's own text when no
        // date was picked.
        user.setBirthday(reg_birthday.getText().toString());
        // imagePath stays empty when no avatar was picked, so the saved user then has an empty
        // image.
        user.setImage(imagePath);
        String json = MyGsonUtil.toJson(user);
        SettingInfo.getInstance().saveUserInfo(this, json);
        // Both the stored JSON and the in-memory user are set before the next screen starts.
        MyApplication.getInstance().setUser(user);
        startActivity(new Intent(this, TempActivity.class));
        // finish removes this screen from the back stack, so Back from TempActivity does not
        // return here.
        finish();
    }

    @OnClick(R.id.reg_birthday)
    void clickreg_birthday() {
        // The dialog opens on today's date.
        Calendar calendar = Calendar.getInstance();
        DatePickerDialog datePickerDialog = new DatePickerDialog(this, new DatePickerDialog.OnDateSetListener() {
            @Override
            public void onDateSet(DatePicker datePicker, int year, int monthOfYear, int dayOfMonth) {
                // monthOfYear is zero-based, hence the +1. Example: year Y, monthOfYear 2 and day
                // 5 give Y-3-5, with no zero padding.
                reg_birthday.setText(year + "-" + (monthOfYear + 1) + "-" + dayOfMonth);
            }
        }, calendar.get(Calendar.YEAR), calendar.get(Calendar.MONTH), calendar.get(Calendar.DAY_OF_MONTH));
        datePickerDialog.show();
    }

    @OnClick(R.id.regist_iv)
    void add_img_linear() {
        Intent intent = new Intent(RegistActivity.this, MultiImageSelectorActivity.class);
        /*是否显示拍照*/
        intent.putExtra("show_camera", true);
        // The picker allows at most one image.
        intent.putExtra("max_select_count", 1);
        intent.putExtra("select_count_mode", 0);
        if (selectedImages != null && selectedImages.size() > 0) {
            intent.putExtra("default_list", selectedImages);
        }
        startActivityForResult(intent, REQUEST_CODE_SELECT_IMAGE);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        try {
            if (requestCode == REQUEST_CODE_SELECT_IMAGE && resultCode == RESULT_OK) {
                // If the picker returns OK without an intent, data is null. The
                // NullPointerException is then caught below and printed, and imagePath keeps its
                // old value.
                selectedImages = data.getStringArrayListExtra("select_result");
                // Only the first path is used; the picker allows one image.
                if (selectedImages != null && selectedImages.size() > 0
                        && !TextUtils.isEmpty(selectedImages.get(0))) {
                    L.log(selectedImages.get(0) + "    路径");
                    imagePath = selectedImages.get(0);
                    // The preview is requested at 120 by 120.
                    PhotoUtil.displayFile(profile_avatar, new File(imagePath), 120, 120);
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
