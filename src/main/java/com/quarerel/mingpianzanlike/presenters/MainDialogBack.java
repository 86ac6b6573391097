package com.quarerel.mingpianzanlike.presenters;

/**
 * Answers of the DialogUtils dialogs; callers override only the one they need.
 */
public abstract class MainDialogBack {

    /**
     * The style picked in the style dialog: "wechar" or "alipay".
     */
    public void onSelected(String style) {
    }

    /**
     * The confirm dialog was confirmed; msg is its message.
     */
    public void onConfirm(String msg) {
    }
}
