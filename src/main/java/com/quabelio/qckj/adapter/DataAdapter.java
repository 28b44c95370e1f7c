/*
 * Adapter for an episode grid. Each row shows its episode order number and, if locked, a lock
 * icon. Tapping an unlocked row sends the first video and first cover to the listener. Tapping a
 * locked row opens DjUnlockDialog, whose confirm callback calls JS "ShortPlayAd", stores that
 * episode's details in SharedPreferences and dismisses. The list is held by reference, and
 * updateData swaps it and redraws every row.
 */
package com.quabelio.qckj.adapter;

import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.common.utils.AdManager;
import com.quabelio.qckj.R;
import com.quabelio.qckj.bean.VideoDetailBean;
import com.quabelio.qckj.pop.DjUnlockDialog;
import com.quabelio.qckj.utils.SharedPreferencesUtil;

import java.util.List;

public class DataAdapter extends RecyclerView.Adapter<DataAdapter.ViewHolder> {
    /**
     * Kept as the caller's list reference, not a copy; updateData replaces it.
     */
    private List<VideoDetailBean.DataDTO> data;
    private OnItemOnclickListener onItemOnclickListener;
    private FragmentActivity mContext;

    public DataAdapter(List<VideoDetailBean.DataDTO> items, FragmentActivity mContext) {
        this.data = items;
        this.mContext = mContext;
    }

    public void setOnItemOnclickListener(OnItemOnclickListener onItemOnclickListener) {
        this.onItemOnclickListener = onItemOnclickListener;
    }

    public void updateData(List<VideoDetailBean.DataDTO> items) {
        this.data = items;
        notifyDataSetChanged();
    }

    @NonNull
    @Override
    public DataAdapter.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.episode_layout, parent, false);
        return new DataAdapter.ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull DataAdapter.ViewHolder holder, int position) {
        // 0 means unlocked; any other value, such as 1, is drawn and handled as locked.
        int isLock = data.get(position).getIs_lock();
        if (isLock == 0) {
            holder.textView.setTextColor(Color.parseColor("#f6f6f6"));
            holder.lock_iv.setVisibility(View.GONE);
        } else {
            holder.lock_iv.setVisibility(View.VISIBLE);
            holder.textView.setTextColor(Color.parseColor("#444444"));
        }
        // The listener captures this bind's position and isLock; notifyDataSetChanged rebinds
        // rows, so each row gets a fresh listener after updateData.
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Both the unlocked and the locked paths run only when a listener has been set.
                if (onItemOnclickListener != null) {
                    List<VideoDetailBean.DataDTO.VideosDTO> videos = data.get(position).getVideos();
                    List<VideoDetailBean.DataDTO.CoverImagesDTO> coverImages = data.get(position).getCoverImages();
                    // Only index 0 of videos and coverImages is used, so each episode needs at
                    // least one of each.
                    if (isLock == 0) {

                        onItemOnclickListener.setOnClickListener(videos.get(0).getVideoUrl(), position, coverImages.get(0).getUrl(), data.get(position).getShortPlayId(), data.get(position).getS_id(),videos.get(0).getSize());
                    } else {
                        DjUnlockDialog dialog = DjUnlockDialog.create(mContext);
                        dialog.setDate(coverImages.get(0).getUrl(), 2);
                        dialog.setOnClickCallback(v1 -> {
                            // The same six keys are overwritten on every unlock, so only the last
                            // confirmed episode is kept.
                            AdManager.getInstance().callJs("ShortPlayAd", 0);
                            String shortPlayId = data.get(position).getShortPlayId();
                            int orderId = data.get(position).getOrder();
                            int duration = videos.get(0).getSize();
                            String sId = data.get(position).getS_id();
                            String img = coverImages.get(0).getUrl();
                            String videoUrl = videos.get(0).getVideoUrl();
                            SharedPreferencesUtil.getInstance().save("shortPlayId", shortPlayId);
                            SharedPreferencesUtil.getInstance().save("shortPlayIdOrderId", orderId);
                            SharedPreferencesUtil.getInstance().save("coverImages", img);
                            SharedPreferencesUtil.getInstance().save("videoUrl", videoUrl);
                            SharedPreferencesUtil.getInstance().save("sId", sId);
                            SharedPreferencesUtil.getInstance().save("size", duration);
                            dialog.dismiss();
                        });
                    }

                }
            }
        });
        // Shows the episode's order field, not the adapter position.
        holder.textView.setText(String.valueOf(data.get(position).getOrder()));
    }

    @Override
    public int getItemCount() {
        return data.size();
    }

    public static class ViewHolder extends RecyclerView.ViewHolder {
        TextView textView;
        ImageView lock_iv;

        public ViewHolder(@NonNull View itemView) {
            super(itemView);
            textView = itemView.findViewById(R.id.episodeText);
            lock_iv = itemView.findViewById(R.id.lock_iv);
        }
    }

    /**
     * id receives shortPlayId, sid receives s_id, and duration receives the first video's size.
     */
    public interface OnItemOnclickListener {
        void setOnClickListener(String videoUrl, int currentPos, String coverImages, String id, String sid, int duration);
    }

}
