/*
 * Shows a ranking list where position 0 is an entrance header from header_act_rank and every later
 * position is a profile row from item_act_rank. The header spans the full width in both grid and
 * staggered grid layouts. Profile rows show a TempBean's name and avatar, plus a date counted back
 * from today by the row's position. Because position 0 is the header, items.get(0) is never shown
 * as a profile.
 */
package com.quarerel.mingpianzanlike.adapters;

import android.content.Context;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.StaggeredGridLayoutManager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.facebook.drawee.view.SimpleDraweeView;
import com.quarerel.mingpianzanlike.R;
import com.quarerel.mingpianzanlike.model.TempBean;
import com.quarerel.mingpianzanlike.util.L;
import com.quarerel.mingpianzanlike.util.PhotoUtil;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

public class RankActivityAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    private static final int TYPE_ENTRANCE = 0;
    private static final int TYPE_PROFILE = 1;
    /**
     * Final and never null, so setItems and clearItems empty it in place.
     */
    private final List<TempBean> items = new ArrayList<>();
    private Context context;

    public RankActivityAdapter(Context c) {
        this.context = c;
    }


    public void setItems(List<TempBean> newItems) {
        items.clear();
        // Relies on addItems to send the single notifyDataSetChanged.
        addItems(newItems);
    }

    public void addItems(List<TempBean> newItems) {
        items.addAll(newItems);
        notifyDataSetChanged();
    }

    @Override
    public int getItemViewType(int position) {
        return position == 0 ? TYPE_ENTRANCE : TYPE_PROFILE;
    }

    @Override
    public int getItemCount() {
        return items != null ? items.size() : 0;
    }

    public void clearItems() {
        // No change is notified here, so the RecyclerView keeps showing its old rows until the
        // adapter is next notified.
        items.clear();
    }

    @Override
    public void onAttachedToRecyclerView(final RecyclerView recyclerView) {
        // The layout manager is read once, at attach time. A GridLayoutManager set on the view
        // after the adapter therefore gets no span lookup.
        final RecyclerView.LayoutManager layoutManager = recyclerView.getLayoutManager();
        if (layoutManager instanceof GridLayoutManager) {
            final GridLayoutManager gridLayoutManager = (GridLayoutManager) layoutManager;
            gridLayoutManager.setSpanSizeLookup(new GridLayoutManager.SpanSizeLookup() {

                @Override
                public int getSpanSize(int position) {
                    RecyclerView.Adapter adapter = recyclerView.getAdapter();
                    // The header takes every span and each other row takes one. With a span count
                    // of 3, position 0 fills its own line and the profiles sit three per line.
                    return isEntranceType(adapter.getItemViewType(position)) ?
                            gridLayoutManager.getSpanCount() : 1;
                }
            });
        }
    }

    @Override
    public void onViewAttachedToWindow(RecyclerView.ViewHolder holder) {
        super.onViewAttachedToWindow(holder);
        // Staggered grids have no span lookup, so the header is widened through its LayoutParams
        // each time it is attached.
        int position = holder.getLayoutPosition();
        int type = getItemViewType(position);
        if (isEntranceType(type)) {
            ViewGroup.LayoutParams layoutParams = holder.itemView.getLayoutParams();
            if (layoutParams instanceof StaggeredGridLayoutManager.LayoutParams) {
                StaggeredGridLayoutManager.LayoutParams params =
                        (StaggeredGridLayoutManager.LayoutParams) layoutParams;
                params.setFullSpan(true);
            }
        }
    }

    private boolean isEntranceType(int type) {
        return type == TYPE_ENTRANCE;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        RecyclerView.ViewHolder holder;
        // viewType is run back through getItemViewType, which maps 0 to TYPE_ENTRANCE and any
        // other value to TYPE_PROFILE. For the two types 0 and 1, this returns the value
        // unchanged.
        switch (getItemViewType(viewType)) {
            case TYPE_ENTRANCE:
                View entranceView = inflateItem(parent, R.layout.header_act_rank);
                holder = new EntranceHolder(entranceView);
                break;
            case TYPE_PROFILE:
                View profileView = inflateItem(parent, R.layout.item_act_rank);
                holder = new ProfileHolder(profileView);
                break;
            default:
                throw new IllegalArgumentException("Wrong type!");
        }
        return holder;
    }

    private View inflateItem(ViewGroup parent, int layoutId) {
        return LayoutInflater.from(parent.getContext()).inflate(layoutId, parent, false);
    }

    @Override
    public void onBindViewHolder(final RecyclerView.ViewHolder holder, int position) {
        switch (getItemViewType(position)) {
            case TYPE_ENTRANCE:
                bindEntrance((EntranceHolder) holder, position);
                break;
            case TYPE_PROFILE:
                bindProfile((ProfileHolder) holder, position);
                break;
            default:
                break;
        }
    }

    /**
     * The entrance row binds no data; its content comes entirely from the layout.
     */
    private void bindEntrance(EntranceHolder holder, int position) {
        L.log("position  " + position);

    }

    private void bindProfile(final ProfileHolder holder, final int position) {

        try {
            TempBean item = items.get(position);
            holder.name.setText(item.getName());
            SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yyyy-MM-dd");
            // 86,400,000 ms, held as a long so that the multiplication by position below is done
            // in long arithmetic.
            long dayTime = 3600 * 24 * 1000;//一天的时间
            long currentTime = new Date().getTime();
            // Each row shows the date position days before now in yyyy-MM-dd form: position 1
            // shows yesterday, and position 3 shows three days ago.
            String date = simpleDateFormat.format(new Date(currentTime - dayTime * position));//格式化日期
            holder.time.setText(date);
            String url = item.getImage();
            // The avatar is requested with a size of 80 by 80.
            PhotoUtil.displayUrlResized(holder.avatar, url, 80, 80);

        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    static class ProfileHolder extends RecyclerView.ViewHolder {

        SimpleDraweeView avatar;
        TextView name;
        TextView time;
        TextView rankNum;

        public ProfileHolder(View itemView) {
            super(itemView);
            avatar = ((SimpleDraweeView) itemView.findViewById(R.id.rank_avatar));
            name = ((TextView) itemView.findViewById(R.id.rank_name));
            time = ((TextView) itemView.findViewById(R.id.time));
            rankNum = ((TextView) itemView.findViewById(R.id.rank_num));
        }
    }

    static class EntranceHolder extends RecyclerView.ViewHolder {

        public EntranceHolder(View itemView) {
            super(itemView);
        }
    }
}
