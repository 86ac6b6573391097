/*
 * Screen whose four buttons, wired through ButterKnife, show payment-code dialogs or a
 * sample-image dialog, or pass a URI to another app. Each click handler only delegates. wechar and
 * alipay inflate dialogs that close on tap and write a bundled image to external storage on long
 * press. showimg asks DialogUtils for a style, then shows the sample picture for it. callauthor
 * checks that a hard-coded app package is present before firing an ACTION_VIEW intent.
 */
package com.quarerel.mingpianzanlike;

import android.app.Dialog;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.view.View;
import android.widget.ImageView;
import android.widget.Toast;

import butterknife.ButterKnife;
import butterknife.OnClick;

import com.quarerel.mingpianzanlike.presenters.MainDialogBack;
import com.quarerel.mingpianzanlike.util.BitmapUtils;
import com.quarerel.mingpianzanlike.util.DialogUtils;
import com.quarerel.mingpianzanlike.util.L;

import java.io.File;

import moe.feng.alipay.zerosdk.AlipayZeroSdk;

public class CloseGGActivity extends BaseActivity {

    /**
     * Replaced by a new instance on every showimg click; only the latest one is kept.
     */
    private DialogUtils dialogUtils;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_closegg);
        // Must follow setContentView, because binding looks up the button ids in the inflated
        // layout; the click handlers below are attached here.
        ButterKnife.bind(this);

    }

    /**
     * 微信
     */
    @OnClick(R.id.wechar)
    void wechar() {

        showWechatDonateDialog();
    }

    /**
     * 支付宝
     */
    @OnClick(R.id.alipay)
    void alipay() {
        showAlipayDonateDialog();
    }

    @OnClick(R.id.showimg)
    void showimg() {
        dialogUtils = new DialogUtils(this);
        // The callback receives the chosen style string, which showTipDialog maps to one of two
        // images.
        dialogUtils.showStyleDialog(new MainDialogBack() {
            @Override
            public void onSelected(String style) {
                //显示带图示例弹窗
                showTipDialog(style);
            }
        });
    }

    /**
     * 联系作者
     */
    @OnClick(R.id.callauthor)
    void callauthor() {

        openQqCard(1, "");
    }


    private void payWithAlipay(String payCode) {
        if (AlipayZeroSdk.a(this)) {
            AlipayZeroSdk.a(this, payCode);
        } else {
            Toast.makeText(this, "", Toast.LENGTH_SHORT).show();
        }
    }

    /**
     * 打开名片
     */
    public void openQqCard(int type, String code) {
        // When the package is missing, isQqInstalled already shows its own toast, so two toasts
        // are queued in that case.
        if (isQqInstalled()) {
            launchQqCardUri(type, code);
        } else {
            Toast.makeText(this, "本机未安装QQ应用", Toast.LENGTH_SHORT).show();
        }
    }


    /**
     * type
     * 1.直接打开传入的链接
     * 2.打开他人资料
     * 3.打开群名片
     */
    public void launchQqCardUri(int type, String code) {
        // A type other than 1, 2 or 3 matches no case, and url is still null when it reaches
        // Uri.parse.
        String url = null;

        switch (type) {
            case 1:
                url = "" + code;
                break;
            case 2:
                // Types 2 and 3 build the same card URI with code as the uin parameter and differ
                // only in card_type: person here, group below. For example, code 12345 yields
                // ...uin=12345&card_type=person&source=qrcode.
                url = "mqqapi://card/show_pslcard?src_type=internal&version=1&uin=" + code + "&card_type=person&source=qrcode";
                break;
            case 3:
                url = "mqqapi://card/show_pslcard?src_type=internal&version=1&uin=" + code + "&card_type=group&source=qrcode";
                break;

        }

        L.log("" + url);

        // ACTION_VIEW lets the system pick a handler for the URI scheme. If none is registered,
        // startActivity throws ActivityNotFoundException, which is not caught here.
        Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(url));
        startActivity(intent);
    }

    /**
     * 是否安装qq
     */
    public boolean isQqInstalled() {
        boolean isInstalled;
        try {
            // getApplicationInfo throws NameNotFoundException for an unknown package.
            // GET_UNINSTALLED_PACKAGES also accepts a package that was uninstalled with its data
            // kept, so that case counts as installed.
            getPackageManager().getApplicationInfo("com.tencent.mobileqq", PackageManager.GET_UNINSTALLED_PACKAGES);
            isInstalled = true;

        } catch (PackageManager.NameNotFoundException e) {
            showToast("");
            isInstalled = false;
        }

        return isInstalled;
    }

    /**
     * 查看带图片示例弹窗
     */
    private void showTipDialog(String style) {

        final Dialog dialog = new Dialog(this, R.style.QR_Dialog_Theme);
        View view = getLayoutInflater().inflate(R.layout.pay_tip_dialog_layout, null);
        ImageView tipImage = (ImageView) view.findViewById(R.id.tipimg);
        // Null-safe comparison: only the exact string wechar picks the first image; null or any
        // other style gets the alipay sample.
        if ("wechar".equals(style)) {
            tipImage.setImageResource(R.mipmap.wecharpaydemo);
        } else {
            tipImage.setImageResource(R.mipmap.alipaydemo);
        }
        // Tapping anywhere on the inflated view closes the dialog; the dialog is final so the
        // anonymous listener can reach it.
        view.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });
        dialog.setContentView(view);
        dialog.show();
    }


    /**
     * 微信收款码弹窗
     */
    private void showWechatDonateDialog() {

        final Dialog dialog = new Dialog(this, R.style.QR_Dialog_Theme);
        View view = getLayoutInflater().inflate(R.layout.donate_dialog_layout, null);


        view.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });

        view.setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View v) {
                // Writes to the root of external storage under a fixed name. An existing file is
                // left as it is, so a changed drawable never replaces an image already saved
                // there.
                File file = new File(Environment.getExternalStorageDirectory(), "jdoe_wechatpay_qr.jpg");
                if (!file.exists()) {
                    Bitmap qrBitmap = BitmapFactory.decodeResource(getResources(), R.mipmap.about);
                    BitmapUtils.saveBitmap(CloseGGActivity.this, file, qrBitmap);
                }
                Toast.makeText(CloseGGActivity.this, "" + file.getAbsolutePath(), Toast.LENGTH_LONG).show();
                // Returning true consumes the long press, so the tap listener does not also fire
                // and dismiss the dialog.
                return true;
            }
        });

        dialog.setContentView(view);
        dialog.show();
    }

    /**
     * 支付宝收款码弹窗
     */
    private void showAlipayDonateDialog() {

        final Dialog dialog = new Dialog(this, R.style.QR_Dialog_Theme);
        View view = getLayoutInflater().inflate(R.layout.alipay_dialog_layout, null);

        view.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });

        view.setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View v) {
                // Same flow as the wechar dialog, with its own file name and drawable, so the two
                // saved images never overwrite each other.
                File file = new File(Environment.getExternalStorageDirectory(), "jdoe_alipay_qr.jpg");
                if (!file.exists()) {
                    Bitmap qrBitmap = BitmapFactory.decodeResource(getResources(), R.mipmap.aboutalipay);
                    BitmapUtils.saveBitmap(CloseGGActivity.this, file, qrBitmap);
                }
                Toast.makeText(CloseGGActivity.this, "" + file.getAbsolutePath(), Toast.LENGTH_LONG).show();
                return true;
            }
        });

        dialog.setContentView(view);
        dialog.show();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();

    }
}
