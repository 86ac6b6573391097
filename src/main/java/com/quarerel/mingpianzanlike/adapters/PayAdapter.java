/*
 * Shows TempBean items in a RecyclerView where position 0 uses a header layout and every later
 * position a foot layout. setItems replaces the list and refreshes everything. onCreateViewHolder
 * picks the layout by type, and onBindViewHolder dispatches on the holder class. Both bind methods
 * fill a name and a description, plus an image loaded either from a URL or from a local file path.
 */
package com.quarerel.mingpianzanlike.adapters;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.facebook.drawee.view.SimpleDraweeView;
import com.quarerel.mingpianzanlike.R;
import com.quarerel.mingpianzanlike.model.TempBean;
import com.quarerel.mingpianzanlike.util.L;
import com.quarerel.mingpianzanlike.util.PhotoUtil;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

public class PayAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    private OnItemClickLitener itemClickListener;
    private Context context;
    /**
     * Never null after construction, because setItems copies into this list rather than replacing
     * it.
     */
    List<TempBean> items;

    public PayAdapter(Context context) {
        this.context = context;
        items = new ArrayList<>();
    }

    public void setItems(List<TempBean> roomItems) {

        items.clear();
        items.addAll(roomItems);
        notifyDataSetChanged();
    }

    private static final int TYPE_HEADER = 0;
    private static final int TYPE_FOOT = 1;


    @Override
    public int getItemViewType(int position) {
        // Only the first row is a header, so three items give the types header, foot, foot.
        return position == 0 ? TYPE_HEADER : TYPE_FOOT;
    }

    @Override
    public int getItemCount() {
        return items != null ? items.size() : 0;
    }


    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(final ViewGroup parent, int viewType) {
        L.log("onCreateViewHolder position---->" + viewType);
        RecyclerView.ViewHolder holder;
        switch (viewType) {
            case TYPE_HEADER:
                View headerView = inflateItem(parent, R.layout.tempinfo_header);
                holder = new HeaderHolder(headerView);
                break;
            case TYPE_FOOT:
                View footView = inflateItem(parent, R.layout.tempinfo_foot);
                holder = new FootHolder(footView);
                break;
            default:
                // Not reached through getItemViewType, which returns only TYPE_HEADER or
                // TYPE_FOOT.
                throw new IllegalArgumentException("Wrong type!");
        }
        return holder;
    }

    private View inflateItem(ViewGroup parent, int layoutId) {
        return LayoutInflater.from(parent.getContext()).inflate(layoutId, parent, false);
    }

    @Override
    public void onBindViewHolder(final RecyclerView.ViewHolder holder, int position) {
        L.log("onBindViewHolder position---->" + position);
        // Dispatches on the holder's class rather than its position, so the bind always matches
        // whichever layout was inflated.
        if (holder instanceof HeaderHolder) {
            bindHeader((HeaderHolder) holder, position);
        } else if (holder instanceof FootHolder) {
            bindFoot((FootHolder) holder, position);
        }
    }


    private void bindHeader(final HeaderHolder holder, final int position) {
        L.log("position  " + position);
        try {
            TempBean item = items.get(position);
            // Appending an empty string turns a null name or description into the text null
            // instead of throwing.
            holder.title.setText(item.getName() + "");
            holder.des.setText(item.getDes() + "");
            String img = item.getImage();
            if (!TextUtils.isEmpty(img)) {
                // Any string containing http anywhere is loaded as a URL. Everything else is
                // treated as a local file path and passed the size 120 by 120. A null or empty
                // image leaves the view showing whatever it held before.
                if (img.indexOf("http") != -1) {
                    PhotoUtil.displayUrl(holder.image, img);
                } else {
                    L.log("image:" + img);
                    File file = new File(img);
                    PhotoUtil.displayFile(holder.image, file,120,120);
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
    /**
     * Same steps as bindHeader, except that the image goes into the avatar view of the foot
     * layout.
     */
    private void bindFoot(final FootHolder holder, final int position) {
        L.log("appay_btn    FootHolder " + position);
        try {
            TempBean item = items.get(position);
            holder.title.setText(item.getName() + "");
            holder.des.setText(item.getDes() + "");
            String img = item.getImage();
            if (!TextUtils.isEmpty(img)) {
                if (img.indexOf("http") != -1) {
                    PhotoUtil.displayUrl(holder.avatar, img);
                } else {
                    L.log("image:" + img);
                    File file = new File(img);
                    PhotoUtil.displayFile(holder.avatar, file,120,120);
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    static class HeaderHolder extends RecyclerView.ViewHolder {

        SimpleDraweeView image;
        TextView title;
        TextView des;

        public HeaderHolder(View itemView) {
            super(itemView);
            image = ((SimpleDraweeView) itemView.findViewById(R.id.iv_room));
            title = ((TextView) itemView.findViewById(R.id.recent_title));
            des = ((TextView) itemView.findViewById(R.id.recent_des));

        }
    }


    static class FootHolder extends RecyclerView.ViewHolder {
        SimpleDraweeView avatar;
        TextView title;
        TextView des;

        public FootHolder(View itemView) {
            super(itemView);
            avatar = ((SimpleDraweeView) itemView.findViewById(R.id.profile_avatar));
            title = ((TextView) itemView.findViewById(R.id.recent_title));
            des = ((TextView) itemView.findViewById(R.id.recent_des));
        }

    }


    /**
     * Returns null when items is null or the index is out of range, because the
     * IndexOutOfBoundsException is caught and printed.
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

    public void setOnItemClickListener(OnItemClickLitener listener) {
        itemClickListener = listener;
    }

    public interface OnItemClickLitener {
        void onItemClick(View view, int position);

        void onItemLongClick(View view, int position);
    }

}
