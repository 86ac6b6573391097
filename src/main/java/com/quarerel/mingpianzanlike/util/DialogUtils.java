/*
 * Wraps two AlertDialog builders around a MainDialogBack callback. One is a two-item list dialog
 * that reports the chosen style key; the other is a confirm dialog that reports only on its
 * positive button. Both are shown on the activity given at construction, which must still be alive
 * when a show method runs.
 */
package com.quarerel.mingpianzanlike.util;

import android.app.Activity;
import android.content.DialogInterface;
import android.support.v7.app.AlertDialog;

import com.quarerel.mingpianzanlike.presenters.MainDialogBack;

/**
 * 弹窗工具类
 */
public class DialogUtils {
    /**
     * Index-aligned with the labels in showStyleDialog: item 0 reports "wechar" and item 1 reports
     * "alipay". Both arrays must keep the same order and length, or STYLES[which] gives the wrong
     * key or throws.
     */
    private static final String[] STYLES = {"wechar", "alipay"};
    private final Activity activity;

    public DialogUtils(Activity activity) {
        this.activity = activity;
    }

    /**
     * 选择示例样式：微信或支付宝
     */
    public void showStyleDialog(final MainDialogBack back) {
        new AlertDialog.Builder(activity)
                .setTitle("选择示例")
                .setItems(new String[]{"微信", "支付宝"}, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        back.onSelected(STYLES[which]);
                    }
                })
                .show();
    }

    /**
     * 确认弹窗，确定后回调
     */
    public void showConfirmDialog(final MainDialogBack back) {
        final String msg = "确定要删除吗？";
        // Only the positive button calls back, passing the same text shown as the message. The
        // negative button has a null listener, so it just dismisses the dialog with no callback.
        new AlertDialog.Builder(activity)
                .setMessage(msg)
                .setPositiveButton("确定", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        back.onConfirm(msg);
                    }
                })
                .setNegativeButton("取消", null)
                .show();
    }
}
