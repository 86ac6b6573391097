/*
 * Binds HomeItem rows into the layout passed to the constructor, showing a title, an icon resource
 * and an optional tip.
 */
package com.quarerel.mingpianzanlike.adapters;

import android.text.TextUtils;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.quarerel.mingpianzanlike.R;
import com.quarerel.mingpianzanlike.model.HomeItem;

import java.util.List;

public class HomeAdapter extends BaseQuickAdapter<HomeItem, BaseViewHolder> {
    @Override
    protected void convert(BaseViewHolder helper, HomeItem item) {
        bindItem(helper, item);
    }

    public HomeAdapter(int layoutResId, List<HomeItem> data) {
        super(layoutResId, data);
    }

    /**
     * The tip view is hidden when getTip is null or empty and is shown with its text otherwise.
     * The title and icon are set unconditionally.
     */
    protected void bindItem(BaseViewHolder holder, HomeItem item) {
        holder.setText(R.id.text, item.getTitle());
        String tip = item.getTip();
        if (TextUtils.isEmpty(tip)) {
            holder.setVisible(R.id.tip, false);
        } else {
            holder.setVisible(R.id.tip, true);
            holder.setText(R.id.tip, tip);
        }
        holder.setImageResource(R.id.icon, item.getImageResource());
    }


}
