/*
 * Adapter for a list of categories that shows each name and reports taps to an optional listener.
 * The tap passes the category id as a string. updateItems swaps the whole list and redraws it.
 */
package com.quabelio.qckj.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.quabelio.qckj.R;
import com.quabelio.qckj.bean.VideoCateBean;

import java.util.List;

public class MyAdapter extends RecyclerView.Adapter<MyAdapter.ViewHolder> {
    /**
     * Held by reference to the caller's list; updateItems replaces it.
     */
    private List<VideoCateBean.DataDTO>items;
    private OnItemOnclickListener onItemOnclickListener;

    public MyAdapter(List<VideoCateBean.DataDTO> items) {
        this.items = items;
    }

    public void setOnItemOnclickListener(OnItemOnclickListener onItemOnclickListener) {
        this.onItemOnclickListener = onItemOnclickListener;
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_layout, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        VideoCateBean.DataDTO dataDTO = items.get(position);
        holder.textView.setText(dataDTO.getName());
        // dataDTO is captured at bind time; the id is turned into text with +"" so, e.g., 5
        // becomes "5".
        holder.itemView.setOnClickListener(view -> {
            // Taps are ignored until a listener is set.
            if (onItemOnclickListener != null) {
                onItemOnclickListener.setOnClickListener(dataDTO.getId()+"");
            }
        });
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    static class ViewHolder extends RecyclerView.ViewHolder {
        TextView textView;

        public ViewHolder(@NonNull View itemView) {
            super(itemView);
            textView = itemView.findViewById(R.id.item_text);
        }
    }

    /**
     * Rebinds every visible row without diffing.
     */
    public void updateItems(List<VideoCateBean.DataDTO> items) {
        this.items = items;
        notifyDataSetChanged(); // 通知数据已改变
    }
    public interface OnItemOnclickListener{
        void setOnClickListener(String typeId);
    }
}
