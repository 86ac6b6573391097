/*
 * Binds MessageBean rows into item_message, showing a title, URL, content, update time and an
 * image. bindMessage first toggles each view's visibility by whether its field is empty, then sets
 * all the text and starts the image load. Any exception is printed and stops the rest of the bind.
 */
package com.quarerel.mingpianzanlike.adapters;

import android.text.TextUtils;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.quarerel.mingpianzanlike.R;
import com.quarerel.mingpianzanlike.model.MessageBean;
import com.quarerel.mingpianzanlike.util.PhotoUtil;

import java.util.List;

/**
 * Description 信息适配器
 */
public class MessageAdapter extends BaseQuickAdapter<MessageBean, BaseViewHolder> {

    @Override
    protected void convert(BaseViewHolder helper, MessageBean item) {
        bindMessage(helper, item);
    }

    public MessageAdapter(List<MessageBean> data) {
        super(R.layout.item_message, data);
    }

    protected void bindMessage(BaseViewHolder holder, MessageBean bean) {
        try {
            String tweetName = bean.getTitle();
            String tweetUrl = bean.getUrl();
            String tweetText = bean.getContent();
            String tweetImg = bean.getImageUrl();
            // Visibility is decided per field: null or empty hides the view, and anything else
            // shows it.
            if (TextUtils.isEmpty(tweetName)) {
                holder.setVisible(R.id.tweetName, false);
            } else {
                holder.setVisible(R.id.tweetName, true);
            }
            if (TextUtils.isEmpty(tweetUrl)) {
                holder.setVisible(R.id.tweetUrl, false);
            } else {
                holder.setVisible(R.id.tweetUrl, true);
            }
            if (TextUtils.isEmpty(tweetText)) {
                holder.setVisible(R.id.tweetText, false);
            } else {
                holder.setVisible(R.id.tweetText, true);
            }
            if (TextUtils.isEmpty(tweetImg)) {
                holder.setVisible(R.id.img, false);
            } else {
                holder.setVisible(R.id.img, true);
            }
            // Text is set on all the views, hidden ones included. tweetDate has no visibility
            // check and always shows getUpdatedAt.
            holder.setText(R.id.tweetName, bean.getTitle());
            holder.setText(R.id.tweetUrl, bean.getUrl());
            holder.setText(R.id.tweetText, bean.getContent());
            holder.setText(R.id.tweetDate, bean.getUpdatedAt());
            // The image load is requested even when tweetImg is empty and the view has just been
            // hidden.
            PhotoUtil.displayUrl(holder.getView(R.id.img), tweetImg);

        } catch (Exception e) {
            e.printStackTrace();
        }
    }



}
