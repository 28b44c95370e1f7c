/*
 * Generic RecyclerView holder that can carry a ViewBinding next to its item view.
 */
package com.quabelio.qckj.adapter;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

public class BaseViewHolder<VB extends ViewBinding> extends RecyclerView.ViewHolder {

    public VB vb;
    /**
     * With this constructor vb stays null.
     */
    public BaseViewHolder(@NonNull View itemView) {
        super(itemView);
    }

    /**
     * Callers pass the binding and its root view.
     */
    public BaseViewHolder(VB vb, @NonNull View itemView) {
        super(itemView);
        this.vb = vb;
    }
}
