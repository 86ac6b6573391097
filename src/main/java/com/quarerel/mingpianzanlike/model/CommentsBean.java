/*
 * Wraps either a Comments value or a native express ad view as one row of a multi-type list, with
 * itemType telling the list which kind of row this is.
 */
package com.quarerel.mingpianzanlike.model;

import com.chad.library.adapter.base.entity.MultiItemEntity;
import com.qq.e.ads.nativ.NativeExpressADView;

public class CommentsBean implements MultiItemEntity {

    public static final int GG = 1;
    public static final int TEXT = 2;
    private Comments comments;
    private NativeExpressADView mNativeExpressADView;
    /**
     * Defaults to 0, which matches neither GG nor TEXT, until setItemType is called.
     */
    private int itemType;

    public Comments getComments() {
        return comments;
    }

    public void setComments(Comments comments) {
        this.comments = comments;
    }

    public NativeExpressADView getmNativeExpressADView() {
        return mNativeExpressADView;
    }

    public void setmNativeExpressADView(NativeExpressADView mNativeExpressADView) {
        this.mNativeExpressADView = mNativeExpressADView;
    }

    /**
     * Returns the stored value unchecked, so any int set here is passed on as the row type.
     */
    @Override
    public int getItemType() {
        return itemType;
    }

    public void setItemType(int itemType) {
        this.itemType = itemType;
    }

}
