/*
 * Binds a mixed list of CommentsBean rows, where each row is either a user comment laid out with
 * item_comment or a native express ad hosted in item_express_ad. Every bind goes from convert to
 * bindComment, which switches on the holder's view type. The adCellsByView map records each ad
 * view with the layout position it was last bound at. removeAd deletes that entry together with
 * the row, while binding only adds or overwrites entries.
 */
package com.quarerel.mingpianzanlike.adapters;

import android.text.TextUtils;
import android.view.ViewGroup;

import com.chad.library.adapter.base.BaseMultiItemQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.quarerel.mingpianzanlike.R;
import com.quarerel.mingpianzanlike.model.Comments;
import com.quarerel.mingpianzanlike.model.CommentsBean;
import com.quarerel.mingpianzanlike.util.L;
import com.quarerel.mingpianzanlike.util.PhotoUtil;
import com.qq.e.ads.nativ.NativeExpressADView;

import java.util.HashMap;
import java.util.List;

/**
 * Description 评论适配器
 *
 */
public class CommentsAdapter extends BaseMultiItemQuickAdapter<CommentsBean, BaseViewHolder> {
    /**
     * Keyed by ad view, so binding the same ad at a new position overwrites its entry instead of
     * adding a second one.
     */
    private HashMap<NativeExpressADView, Integer> adCellsByView = new HashMap<>();

    @Override
    protected void convert(BaseViewHolder helper, CommentsBean item) {
        bindComment(helper, item);
    }

    public CommentsAdapter(List<CommentsBean> data) {
        super(data);
        // TEXT rows are comments and GG rows are ads; CommentsBean must report one of these types.
        addItemType(CommentsBean.TEXT, R.layout.item_comment);
        addItemType(CommentsBean.GG, R.layout.item_express_ad);
    }

    /**
     * Binds a row by its view type. Types other than GG and TEXT are left unbound.
     */
    protected void bindComment(BaseViewHolder holder, CommentsBean bean) {
        switch (holder.getItemViewType()) {
            case CommentsBean.GG:
                NativeExpressADView adView = bean.getmNativeExpressADView();
                // Recorded before the early return below, so the position is refreshed on every
                // bind even when the view is already in place.
                adCellsByView.put(adView, holder.getLayoutPosition());
                ViewGroup adCardView = holder.getView(R.id.express_ad_container);
                // If the container already holds this exact ad view, an earlier bind of this
                // holder rendered it, so the method returns without rendering again.
                if (adCardView.getChildCount() > 0
                        && adCardView.getChildAt(0) == adView) {
                    return;
                }
                if (adCardView.getChildCount() > 0) {
                    adCardView.removeAllViews();
                }
                // A View can have only one parent, and addView throws IllegalStateException
                // otherwise, so an ad still attached to another recycled container is detached
                // first.
                if (adView.getParent() != null) {
                    ((ViewGroup) adView.getParent()).removeView(adView);
                }
                adCardView.addView(adView);
                // render is called only after the ad is inside the container, and only when it was
                // newly added.
                adView.render();
                break;
            case CommentsBean.TEXT:
                // Any exception from a missing Comments or a failed view update is caught and
                // printed, which leaves the remaining fields of the row unbound.
                try {
                    Comments info = bean.getComments();
                    String title = info.getTitle();
                    String url = info.getUrl();
                    String content = info.getContent();
                    String imgUrl = info.getImageUrl();
                    String dateStr = info.getCreatedAt();
                    // Clicks on click_btn are routed to the adapter's item child click listener.
                    holder.addOnClickListener(R.id.click_btn);
                    // Each field follows the same pattern: a null or empty value hides its view,
                    // and any other value shows and fills it, so a recycled row does not keep a
                    // previous row's visibility for that field.
                    if (TextUtils.isEmpty(content)) {
                        holder.setVisible(R.id.tweetName, false);
                    } else {
                        holder.setVisible(R.id.tweetName, true);
                        holder.setText(R.id.tweetName, content);
                    }
                    if (TextUtils.isEmpty(url)) {
                        holder.setVisible(R.id.tweetUrl, false);
                    } else {
                        holder.setVisible(R.id.tweetUrl, true);
                        holder.setText(R.id.tweetUrl, url);
                    }
                    if (TextUtils.isEmpty(title)) {
                        holder.setVisible(R.id.tweetText, false);
                    } else {
                        holder.setVisible(R.id.tweetText, true);
                        // The title is shown with a QQ： prefix, so a title of 12345 displays as
                        // QQ：12345.
                        holder.setText(R.id.tweetText, "QQ：" + title);
                    }
                    if (TextUtils.isEmpty(dateStr)) {
                        holder.setVisible(R.id.tweetDate, false);
                    } else {
                        holder.setVisible(R.id.tweetDate, true);
                        holder.setText(R.id.tweetDate, dateStr + "");
                    }
                    if (TextUtils.isEmpty(imgUrl)) {
                        holder.setVisible(R.id.img, false);
                    } else {
                        holder.setVisible(R.id.img, true);
                        PhotoUtil.displayUrl(holder.getView(R.id.img), imgUrl);
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
                break;
            default:
                break;
        }
    }

    /**
     * Inserts only when position is between 0 and getItemCount() - 1 and comment is non-null.
     * Appending at getItemCount(), or adding to an empty list, is silently ignored.
     */
    public void addComment(int position, CommentsBean comment) {
        if (position >= 0 && position < getItemCount()
                && comment != null) {
            addData(position, comment);
        }

    }

    /**
     * Removes the row at position and forgets its ad view.
     */
    public void removeAd(int position, NativeExpressADView ad) {
        L.log("移除：" + position);
        // The map entry is dropped along with the row, so adCellsByView stops referencing an ad
        // whose row is gone.
        adCellsByView.remove(ad);
        remove(position);
    }
}
