/*
 * Runs an admin screen for VIP records stored in a Bmob backend table. A number typed in
 * yaoqingedit is looked up by queryVipByQq, which keeps the single match in currentUser and prints
 * it into logtv. The expiry-date picker, share and delete then work on that currentUser, so a
 * lookup must succeed first; until then they only log or show a toast. Other buttons list the 500
 * most recently updated VIP rows, empty local database tables through DBManager, or save the
 * number typed in user_qq through SettingInfo. ButterKnife fills the views and wires the click
 * handlers when onCreate calls bind.
 */
package com.quarerel.mingpianzanlike;

import android.app.DatePickerDialog;
import android.app.Dialog;
import android.content.ActivityNotFoundException;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.support.v7.app.AlertDialog;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.DatePicker;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import cn.bmob.v3.BmobQuery;
import cn.bmob.v3.datatype.BmobDate;
import cn.bmob.v3.exception.BmobException;
import cn.bmob.v3.listener.FindListener;
import cn.bmob.v3.listener.UpdateListener;

import com.quarerel.mingpianzanlike.db.DBManager;
import com.quarerel.mingpianzanlike.model.MyConfig;
import com.quarerel.mingpianzanlike.model.VipUser;
import com.quarerel.mingpianzanlike.presenters.MainDialogBack;
import com.quarerel.mingpianzanlike.util.DialogUtils;
import com.quarerel.mingpianzanlike.util.KeyboardUtils;
import com.quarerel.mingpianzanlike.util.L;
import com.quarerel.mingpianzanlike.util.SettingInfo;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;

public class ControlActivity extends BaseActivity {

    /**
     * Filled by ButterKnife.bind in onCreate and set back to null when the binding is unbound, as
     * are the other bound views below.
     */
    @BindView(R.id.user_qq)
    EditText user_qq;
    /**
     * Holds the number used both for the backend lookup and for opening a profile card; handlers
     * only check that it is non-empty.
     */
    @BindView(R.id.yaoqingedit)
    EditText yaoqingedit;
    /**
     * Non-empty text is sent unchanged to setMaxLikeNum on save; empty text leaves the max like
     * count out of the update.
     */
    @BindView(R.id.maxzan)
    EditText maxzan;
    /**
     * On save, "1" sets VIP to true, any other non-empty text sets it to false, and empty text
     * leaves the VIP flag out of the update.
     */
    @BindView(R.id.isvip)
    EditText isvip;
    @BindView(R.id.yaoqing_linear)
    View yaoqing_linear;
    @BindView(R.id.change_linear)
    View change_linear;

    @BindView(R.id.logtv)
    TextView logtv;
    /**
     * Shows the chosen expiry date, and its text is parsed back as yyyy-MM-dd on save; it doubles
     * as the button that opens the date picker.
     */
    @BindView(R.id.daoqi)
    TextView daoqi;

    private MyConfig config;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_control);
        ButterKnife.bind(this);
        // Persists a true flag through SettingInfo every time this screen is created.
        SettingInfo.getInstance().saveControl(this,true);
        // Mirrors every edit of user_qq into qqText, so saveQq reads the latest text without
        // touching the view.
        user_qq.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                qqText = s.toString();
            }
        });
        config = MyApplication.getInstance().getConfig();


    }

    /**
     * Loads the VIP list into logtv; the log tag only marks the click.
     */
    @OnClick(R.id.thanks)
    void thanks() {
        L.log("vip");
        queryAllVips();
    }

    /**
     * Opens the personal profile card (openQqLink type 2) for the number in yaoqingedit, or asks
     * for a number when the box is empty.
     */
    @OnClick(R.id.tiaozhuan)
    void tiaozhuan() {
        L.log("vip");
        String qq = yaoqingedit.getText().toString();
        if (TextUtils.isEmpty(qq)) {
            showToast("输入QQ号码");
        } else {
            openQqLink(2, qq);
        }
    }

    /**
     * Shows or hides the edit panel, but only after a successful lookup and with a non-empty
     * number box; the box text is not compared with currentUser, so editing the box after a lookup
     * still edits the looked-up record.
     */
    @OnClick(R.id.xiugai)
    void xiugai() {
        L.log("修改");
        if (currentUser == null) {
            showToast("当前没有要修改的qq");
        } else {
            String yaoqing = yaoqingedit.getText().toString();
            if (TextUtils.isEmpty(yaoqing)) {
                showToast("输入QQ号码");
            } else {

                if (change_linear.getVisibility() == View.VISIBLE) {
                    change_linear.setVisibility(View.GONE);
                } else {
                    change_linear.setVisibility(View.VISIBLE);
                }
            }
        }

    }

    /**
     * Starts the backend lookup that fills currentUser; nothing changes in currentUser when the
     * box is empty.
     */
    @OnClick(R.id.yaoqing_btn)
    void yaoqing_btn() {
        L.log("获取用户数据");
        String yaoqing = yaoqingedit.getText().toString();
        if (TextUtils.isEmpty(yaoqing)) {
            showToast("输入QQ号码");
        } else {
            queryVipByQq(yaoqing);
        }

    }

    @OnClick(R.id.share)
    void share() {
        L.log("保存修改");
        updateVipInfo();
    }

    @OnClick(R.id.delete)
    void delete() {
        L.log("保存修改");
        deleteVipUser();
    }

    /**
     * Opens a date picker preset to currentUser's expiry date, or to today when no record is
     * loaded or the record has no expiry date.
     */
    @OnClick(R.id.daoqi)
    void daoqi() {

        // Hides the keyboard so it does not cover the picker dialog.
        KeyboardUtils.hideSoftInput(this);
        try {
            String dateToday = null;
            if (currentUser != null) {
                BmobDate expireDate = currentUser.getExpireDate();
                if (expireDate != null) {
                    dateToday = expireDate.getDate();
                }
            }
            SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yyyy-MM-dd");
            Date d = null;
            if (!TextUtils.isEmpty(dateToday)) {
                L.log("初始化date");
                // A text that does not match yyyy-MM-dd throws here, the outer catch only prints
                // it, and no picker is shown.
                d = simpleDateFormat.parse(dateToday);
            }
            // Formatting and then splitting on "-" always yields three numeric parts (year, month,
            // day) for the picker.
            String format = simpleDateFormat.format((d == null) ? new Date() : d);
            String[] split = format.split("-");
            DatePickerDialog datePickerDialog = new DatePickerDialog(this, new DatePickerDialog.OnDateSetListener() {
                @Override
                public void onDateSet(DatePicker datePicker, int year, int monthOfYear, int dayOfMonth) {
                    try {
                        L.log("year:" + year);
                        L.log("monthOfYear:" + monthOfYear);
                        L.log("dayOfMonth:" + dayOfMonth);
                        // The picker's months are zero-based, which is why one is subtracted when
                        // presetting and added back here: a stored month "03" becomes 2 for the
                        // picker and shows as 3 again. The text is not zero-padded, so it may read
                        // like "-3-5"; the lenient yyyy-MM-dd parse in updateVipInfo still accepts
                        // that.
                        daoqi.setText(year + "-" + (monthOfYear + 1) + "-" + dayOfMonth);
                    } catch (Exception e) {
                    }

                }
            }, Integer.parseInt(split[0]), Integer.parseInt(split[1]) - 1, Integer.parseInt(split[2]));
            datePickerDialog.show();

        } catch (Exception e) {
            e.printStackTrace();
        }


    }

    /**
     * Null until the first edit of user_qq, and saveQq treats null the same as empty.
     */
    private String qqText;

    /**
     * Deletes every row of the local VIP table at once, with no confirmation step.
     */
    @OnClick(R.id.like_100)
    void clearVipTable() {
        DBManager dbManager = DBManager.getInstance(this);
        dbManager.getVipUserDb().deleteAllUsers();
        showToast("删除成功");
    }

    /**
     * Saves the last text typed in user_qq through SettingInfo, passing null as the third
     * argument.
     */
    @OnClick(R.id.like_500)
    void saveQq() {
        if (TextUtils.isEmpty(qqText)) {
            showToast("请填写qq");
        } else {
            showToast(qqText);
            SettingInfo.getInstance().saveQqNum(this, qqText, null);
        }
    }

    /**
     * Deletes every row of the local like-link table, with no confirmation step.
     */
    @OnClick(R.id.like_5000)
    void clearLikeTable() {
        DBManager dbManager = DBManager.getInstance(this);
        dbManager.getLikeLinkDb().deleteAllLinks();
        showToast("删除成功11");
    }


    /**
     * Lists up to 500 VIP rows, newest update first, one line each: a running index, the number in
     * brackets, the like count, the VIP flag and the update time. Errors only show a toast, and
     * exceptions while building the text are printed and dropped.
     */
    private void queryAllVips() {
        //查询500条数据
        int limit = 500;
        BmobQuery<VipUser> query = new BmobQuery<VipUser>();
        query.setLimit(limit);
        //排序
        query.order("-updatedAt");
        //执行查询方法
        query.findObjects(new FindListener<VipUser>() {
            @Override
            public void done(List<VipUser> object, BmobException e) {
                if (e == null) {
                    L.log("查询成功vip" + " ：共" + object.size() + "条数据。");
                    try {
                        StringBuffer log = new StringBuffer();
                        int index = 1;
                        for (VipUser body : object) {
                            log.append(index + "【" + body.getQqNum() + "】" + body.getLikeNum() + "---" + body.getIsVip() + "---" + body.getUpdatedAt() + "\n");
                            index++;
                        }
                        logtv.setText(log.toString());
                    } catch (Exception ee) {
                        ee.printStackTrace();
                    }
                } else {
                    try {
                        showToast("失败：" + e.getMessage() + "," + e.getErrorCode());
                    } catch (Exception e1) {
                        e1.printStackTrace();
                    }
                }
            }
        });
    }

    /**
     * Clears currentUser before querying, so a failed or empty lookup leaves no record for the
     * edit, save or delete actions to act on.
     */
    private void queryVipByQq(final String qq) {
        currentUser = null;
        BmobQuery<VipUser> query = new BmobQuery<VipUser>();
        //查询qq的记录
        query.setLimit(1);
        query.addWhereEqualTo("qqNum", qq);
        // With a limit of 1 and ordering by userId, only one record is returned even when several
        // share the number: the one that sorts first by userId.
        query.order("userId");
        //执行查询方法
        query.findObjects(new FindListener<VipUser>() {
            @Override
            public void done(List<VipUser> object, BmobException e) {
                if (e == null) {
                    showToast("查询成功vip" + " ：共" + object.size() + "条数据。");
                    try {
                        StringBuffer log = new StringBuffer();
                        for (VipUser user : object) {
                            // The limit of 1 means this loop runs at most once; an empty result
                            // leaves currentUser null and puts blank text in logtv.
                            currentUser = user;
                            log.append("QQ号码：" + currentUser.getQqNum() + "\n今天点赞数：" +
                                    currentUser.getLikeNum() + "\n是否VIP：" + currentUser.getIsVip() + "\n最高点赞数：" + currentUser.getMaxLikeNum());
                            BmobDate expireDate = currentUser.getExpireDate();
                            if (expireDate != null) {
                                String dateToday = expireDate.getDate();
                                log.append("\n会员到期日：" + dateToday);
                            }
                        }
                        logtv.setText(log.toString());
                    } catch (Exception e1) {
                        showToast("出错：" + e1.getMessage());
                        e1.printStackTrace();
                    }
                } else {
                    try {
                        showToast("失败：" + e.getMessage() + "," + e.getErrorCode());
                    } catch (Exception e1) {
                        e1.printStackTrace();
                    }
                }
            }
        });
    }


    /**
     * 更新用户是否是vip
     */
    private void updateVipInfo() {
        if (currentUser == null) {
            L.log("用户信息为空，不更新");
        } else {
            L.log("bean:" + currentUser.toString());
            final String objectId = currentUser.getObjectId();
            if (TextUtils.isEmpty(objectId)) {
                showToast("|没有objectId");
            } else {
                VipUser vipUser = new VipUser();
                String vip = isvip.getText().toString();
                if (!TextUtils.isEmpty(vip)) {
                    //修改vip状态
                    if ("1".equals(vip)) {
                        vipUser.setIsVip(true);
                    } else {
                        vipUser.setIsVip(false);
                    }
                }

                String maxZan = maxzan.getText().toString();
                if (!TextUtils.isEmpty(maxZan)) {
                    vipUser.setMaxLikeNum(maxZan);
                }
                String dateToday = daoqi.getText().toString();
                // Refuses to save a VIP whose date field still shows the placeholder text. For a
                // non-VIP, the placeholder reaches the parse below, fails, and no expiry date is
                // sent.
                if (!TextUtils.isEmpty(vip) && vip.equals("1") && "到期日为多少".equals(dateToday)) {
                    showToast("是会员，必须填写到期日");
                } else {
                    SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yyyy-MM-dd");
                    Date d = null;
                    try {
                        if (!TextUtils.isEmpty(dateToday)) {
                            L.log("初始化date");
                            d = simpleDateFormat.parse(dateToday);
                        }
                    } catch (ParseException e) {
                        // A parse failure is only printed, and the update still goes ahead without
                        // an expiry date.
                        e.printStackTrace();
                    }
                    if (d != null) {
                        BmobDate bmobDate = new BmobDate(d);
                        vipUser.setExpireDate(bmobDate);
                    }
                    vipUser.update(objectId, new UpdateListener() {
                        @Override
                        public void done(BmobException e) {
                            if (e == null) {
                                showToast("更新成功:");
                            } else {
                                showToast("更新失败：" + e.getMessage());
                            }
                        }
                    });
                }
            }
        }

    }


    /**
     * Asks for confirmation through DialogUtils, then deletes the backend record whose objectId
     * was read from currentUser when the button was pressed. currentUser and logtv are not cleared
     * after a delete.
     */
    public void deleteVipUser() {
        if (currentUser == null) {
            L.log("用户信息为空，不更新");
        } else {
            L.log("bean:" + currentUser.toString());
            final String objectId = currentUser.getObjectId();
            if (TextUtils.isEmpty(objectId)) {
                showToast("|没有objectId");
            } else {
                new DialogUtils(this).showConfirmDialog(new MainDialogBack() {
                    @Override
                    public void onConfirm(String msg) {
                        // A new object that carries only the objectId is enough to identify which
                        // record to delete.
                        VipUser vipUser = new VipUser();
                        vipUser.setObjectId(objectId);
                        //删除操作
                        vipUser.delete(new UpdateListener() {
                            @Override
                            public void done(BmobException e) {
                                if (e == null) {
                                    showToast("删除成功:" + objectId);
                                } else {
                                    showToast("删除失败：" + e.getMessage());
                                }
                            }
                        });
                    }
                });
            }
        }
    }

    /*****
     * ACCESSIBILITY
     ********/
    private void showAccessibilityDialog() {
        // Builds a new dialog only when none exists or the last one is no longer showing, so
        // repeated calls never stack dialogs.
        if (alertDialog == null || !alertDialog.isShowing()) {
            View view = getLayoutInflater().inflate(R.layout.dialog_tips_layout, null);
            view.findViewById(R.id.tipimg).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Both the tip image and the positive button lead to the system accessibility
                    // settings.
                    openAccessibilitySettings();
                }
            });

            view.findViewById(R.id.quest).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    //跳到使用说明
                    Intent intent = new Intent(ControlActivity.this, UseActivity.class);
                    startActivity(intent);
                }
            });
            AlertDialog.Builder builder = new AlertDialog.Builder(this);
            builder.setTitle(getString(R.string.openservice));
            builder.setView(view);
            builder.setPositiveButton("打开辅助服务", new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialog, int which) {
                    openAccessibilitySettings();
                }
            });
            alertDialog = builder.show();
        }
    }

    /**
     * Opens the system accessibility settings and shows a long toast built from the tip string
     * with the app name filled in; any failure is only printed.
     */
    private void openAccessibilitySettings() {
        try {
            Intent intent = new Intent(android.provider.Settings.ACTION_ACCESSIBILITY_SETTINGS);
            startActivity(intent);
            Toast.makeText(
                    this,
                    String.format(
                            getResources().getString(R.string.tip),
                            getResources().getString(R.string.app_name)),
                    Toast.LENGTH_LONG).show();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Type 1 opens a chat, type 2 a personal profile card and type 3 a group card for the given
     * number; other types leave url null. Only ActivityNotFoundException is caught, and it is
     * reported as the app not being installed.
     */
    public void openQqLink(int type, String qqNum) {
        String url = null;
        switch (type) {
            case 1:
                url = "mqqwpa://im/chat?chat_type=wpa&uin=" + qqNum;
                break;
            case 2:
                url = "mqqapi://card/show_pslcard?src_type=internal&version=1&uin=" + qqNum
                        + "&card_type=person&source=qrcode";
                break;
            case 3:
                url = "mqqapi://card/show_pslcard?src_type=internal&version=1&uin=" + qqNum
                        + "&card_type=group&source=qrcode";
                break;
            default:
                break;
        }

        try {
            startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(url)));
        } catch (ActivityNotFoundException e) {
            showToast("未安装QQ");
        }
    }


    /**
     * Set only by queryVipByQq, and read by xiugai, daoqi, updateVipInfo and deleteVipUser as the
     * record they act on.
     */
    private VipUser currentUser;

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Drops the dialog reference when the activity is destroyed.
        alertDialog = null;
    }

    private Dialog alertDialog;
}
