/*
 * Shows dramas as a grid of fixed-size cover cards. Each card is a third of the screen width, less
 * a small margin, and 1.7 times that width in height. It shows a cover image loaded through Glide
 * and the drama title, and tapping it opens DramaDetailActivity for that drama. createItemView
 * inflates a fresh binding into the inherited vb field, and convert fills one binding for one
 * drama.
 */
package com.quabelio.qckj.djx.adapter;

import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;

import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.bytedance.sdk.djx.model.DJXDrama;
import com.common.utils.SysUtils;
import com.quabelio.qckj.djx.DramaDetailActivity;
import com.quabelio.qckj.adapter.MyBaseAdapter;
import com.quabelio.qckj.djx.databinding.ItemDramaBinding;

import java.util.List;

public class DramaAdapter extends MyBaseAdapter<ItemDramaBinding, DJXDrama> {
    int itemWidth = 0;

    public DramaAdapter(Context context, List<DJXDrama> list) {
         super(context, list);
         // Integer division truncates. Every card reuses this width, so it is computed once per
         // adapter.
         itemWidth = (SysUtils.INSTANCE.getScreenWidth() - SysUtils.INSTANCE.px2dip(context, (float) 8)) / 3 ;
          }

    @Override
    public void createItemView() {
         vb = ItemDramaBinding.inflate(LayoutInflater.from(getContext()));
          }

    @Override
    public void convert(ItemDramaBinding binding, DJXDrama model, int position) {

         // The cast truncates the height, e.g. a width of 359 gives 359 × 1.7 = 610.3, so the
         // height is 610.
         RecyclerView.LayoutParams layoutParams = new RecyclerView.LayoutParams(itemWidth, (int) ((double)itemWidth * 1.7));
         binding.getRoot().setLayoutParams(layoutParams);

         // The placeholder image is shown until the cover URL finishes loading into ivCover.
         Glide.with(getContext()).load(model.coverImage).placeholder(com.common.R.mipmap.cover_bg).into(binding.ivCover);                 binding.tvTitle.setText(model.title);

         binding.getRoot().setOnClickListener(view-> {
                  Intent intent = new Intent(getContext(), DramaDetailActivity.class);
                  // The detail screen reads the (long) id under this key.
                  intent.putExtra("key_drama_id", model.id);
                  getContext().startActivity(intent);
                });
          }
}
