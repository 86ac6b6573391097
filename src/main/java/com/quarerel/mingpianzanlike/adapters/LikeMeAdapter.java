/*
 * Shows a list of LikeLink records, each as one item_likeme row with the originating QQ value and
 * a shortened creation time. setData replaces the list with a full refresh, appendData adds to its
 * end with range notifications, and clearData empties it. dataSize mirrors the list size after
 * each of these calls and marks where the next append starts.
 */
package com.quarerel.mingpianzanlike.adapters;

import android.app.Activity;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.quarerel.mingpianzanlike.LikeMeListActivity;
import com.quarerel.mingpianzanlike.R;
import com.quarerel.mingpianzanlike.model.LikeLink;
import com.quarerel.mingpianzanlike.util.L;
import com.quarerel.mingpianzanlike.util.ScreenUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * Description 列表Adapter
 */
public class LikeMeAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    private OnItemClickLitener itemClickListener;
    private LikeMeListActivity activity;
    private int screenWidth = 10;
    /**
     * Size of likeLinks as of the last setData, appendData or clearData call. appendData relies on
     * it being current.
     */
    private int dataSize = 0;
    List<LikeLink> likeLinks = new ArrayList<>();

    public LikeMeAdapter(Activity act) {
        activity = (LikeMeListActivity) act;
        screenWidth = ScreenUtils.getScreenWidth(act);
    }

    public void setData(List<LikeLink> items) {

        likeLinks.clear();
        likeLinks.addAll(items);
        // Reset to the new size so that a later appendData starts its insert range after these
        // rows.
        dataSize = likeLinks.size();
        notifyDataSetChanged();
    }


    public void appendData(List<LikeLink> items) {
        likeLinks.addAll(items);
        L.log("datasize：" + dataSize);
        // Notifies before dataSize is updated. With 10 rows and 5 appended, this inserts positions
        // 10 to 14 and then marks position 10 as changed.
        notifyItemRangeInserted(dataSize, likeLinks.size() - dataSize);
        notifyItemChanged(dataSize);
        dataSize = likeLinks.size();
        L.log("改变datasize：" + dataSize);
    }

    @Override
    public int getItemCount() {
        return likeLinks != null ? likeLinks.size() : 0;
    }


    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(final ViewGroup parent, int viewType) {
        View view = inflateItem(parent, R.layout.item_likeme);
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
            LikeLink item = likeLinks.get(position);
            String qq = item.getOriginated_qq();
            // The text is fixed apart from the QQ value, and a null originator is shown as null.
            holder.title.setText(qq + " 回赞了你10次");
            String time = item.getCreatedAt();
            // Drops the first five characters of createdAt, so a yyyy-MM-dd HH:mm:ss value becomes
            // MM-dd HH:mm:ss. A null or shorter string throws, which is caught below and leaves
            // the time view with its previous text.
            holder.time.setText(time.substring(5));
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public void clearData() {

        likeLinks.clear();
        dataSize = 0;
        notifyDataSetChanged();

    }

    public void detachActivity() {
        activity = null;
    }

    static class GroupHolder extends RecyclerView.ViewHolder {

        TextView title;
        TextView time;

        public GroupHolder(View itemView) {
            super(itemView);
            title = ((TextView) itemView.findViewById(R.id.recent_title));
            time = ((TextView) itemView.findViewById(R.id.recent_time));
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
