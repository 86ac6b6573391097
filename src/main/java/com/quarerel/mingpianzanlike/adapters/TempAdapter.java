/*
 * Lists TempBean items in watch_info_item rows, each with a resized image, a name and a
 * ShineButton whose checked state reflects the item's sex field. Clicking the button writes its
 * state back through setGender. A row click goes to the listener with the row's current layout
 * position. setItems, appendItems and clearItems keep dataSize equal to the list size, so appends
 * can notify only the new range.
 */
package com.quarerel.mingpianzanlike.adapters;

import android.app.Activity;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.facebook.drawee.view.SimpleDraweeView;
import com.quarerel.mingpianzanlike.R;
import com.quarerel.mingpianzanlike.TempActivity;
import com.quarerel.mingpianzanlike.model.TempBean;
import com.quarerel.mingpianzanlike.util.L;
import com.quarerel.mingpianzanlike.util.PhotoUtil;
import com.quarerel.mingpianzanlike.util.ScreenUtils;
import com.sackcentury.shinebuttonlib.ShineButton;

import java.util.ArrayList;
import java.util.List;

/**
 * Description Adapter
 */
public class TempAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    private OnItemClickLitener itemClickListener;
    private TempActivity activity;
    private int screenWidth = 10;
    /**
     * Size of items as of the last setItems, appendItems or clearItems call. appendItems starts
     * its insert range here.
     */
    private int dataSize = 0;
    List<TempBean> items = new ArrayList<>();

    public TempAdapter(Activity act) {
        activity = (TempActivity) act;
        screenWidth = ScreenUtils.getScreenWidth(act);
    }

    public void setItems(List<TempBean> roomItems) {

        items.clear();
        items.addAll(roomItems);
        dataSize = items.size();
        notifyDataSetChanged();
    }


    public void appendItems(List<TempBean> roomItems) {
        items.addAll(roomItems);
        L.log("datasize：" + dataSize);
        // Notifies with the old size. With 8 rows and 4 appended, this inserts positions 8 to 11
        // and marks position 8 as changed, and dataSize then becomes 12.
        notifyItemRangeInserted(dataSize, items.size() - dataSize);
        notifyItemChanged(dataSize);
        dataSize = items.size();
        L.log("改变datasize：" + dataSize);
    }

    @Override
    public int getItemCount() {
        return items != null ? items.size() : 0;
    }


    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(final ViewGroup parent, int viewType) {
        View view = inflateItem(parent, R.layout.watch_info_item);
        return new GroupHolder(view);
    }

    private View inflateItem(ViewGroup parent, int layoutId) {
        return LayoutInflater.from(parent.getContext()).inflate(layoutId, parent, false);
    }

    @Override
    public void onBindViewHolder(final RecyclerView.ViewHolder holder, int position) {
        bindHolder((GroupHolder) holder, position);
    }

    private void bindHolder(final GroupHolder holder, final int position) {
        try {
            TempBean item = items.get(position);
            holder.title.setText(item.getName());
            String imgStr = item.getImage();
            // The image is requested with a size of 500 by 250.
            PhotoUtil.displayUrlResized(holder.image, imgStr, 500, 250);
            // Only the exact value 男 leaves the button unchecked; null or any other value checks
            // it.
            if ("男".equals(item.getSex())) {
                holder.likeButton.setChecked(false);
            } else {
                holder.likeButton.setChecked(true);
            }
            holder.likeButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Uses the position captured at this bind, not the holder's current position.
                    setGender(position, holder.likeButton.isChecked());
                }
            });

            // The row click is attached only if a listener was set before this bind. Rows bound
            // earlier get it on their next bind.
            if (null != itemClickListener) {
                holder.itemView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Reads the layout position at click time, so it accounts for rows
                        // inserted above this one since it was bound.
                        int pos = holder.getLayoutPosition();
                        L.log("xiabiao ;" + pos);
                        itemClickListener.onItemClick(holder.itemView, pos);
                    }
                });
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }


    /**
     * Returns null for a null list or an out-of-range index, printing the caught exception.
     */
    public TempBean getItem(int index) {
        TempBean item = null;
        try {
            item = items == null ? null : items.get(index);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return item;
    }

    /**
     * Writes 女 when isFemale is true and 男 otherwise, which matches the check in bindHolder. An
     * out-of-range index is caught and printed.
     */
    public void setGender(int index, boolean isFemale) {
        try {
            if (isFemale) {
                items.get(index).setSex("女");
            } else {
                items.get(index).setSex("男");
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }


    public void clearItems() {

        items.clear();
        dataSize = 0;
        notifyDataSetChanged();

    }

    public void detachActivity() {
        activity = null;
    }

    static class GroupHolder extends RecyclerView.ViewHolder {

        SimpleDraweeView image;
        TextView title;
        ShineButton likeButton;

        public GroupHolder(View itemView) {
            super(itemView);
            image = ((SimpleDraweeView) itemView.findViewById(R.id.iv_room));
            title = ((TextView) itemView.findViewById(R.id.recent_title));
            likeButton = ((ShineButton) itemView.findViewById(R.id.po_image1));
        }


    }

    public void setOnItemClickListener(OnItemClickLitener listener) {
        itemClickListener = listener;
    }

    public interface OnItemClickLitener {
        void onItemClick(View view, int position);

        void onItemLongClick(View view, int position);
    }
}
