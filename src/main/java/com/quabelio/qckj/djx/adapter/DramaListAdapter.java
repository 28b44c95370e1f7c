/*
 * Lists drama groups, one row per group. Each row's binding is inflated into the inherited vb
 * field, and the row is filled by handing the group's dramas and the row position to its
 * mDramaGridView.
 */
package com.quabelio.qckj.djx.adapter;

import android.content.Context;
import android.view.LayoutInflater;

import com.quabelio.qckj.adapter.MyBaseAdapter;
import com.quabelio.qckj.djx.bean.DramaGroup;
import com.quabelio.qckj.djx.databinding.ItemDramaListBinding;

import java.util.List;

public class DramaListAdapter extends MyBaseAdapter<ItemDramaListBinding, DramaGroup> {

    public DramaListAdapter(Context context, List<DramaGroup> list) {
        super(context, list);
    }

    @Override
    public void createItemView() {
        vb = ItemDramaListBinding.inflate(LayoutInflater.from(getContext()));
    }

    @Override
    public void convert(ItemDramaListBinding binding, DramaGroup model, int position) {

        binding.mDramaGridView.setData(model.list, position);

    }
}
