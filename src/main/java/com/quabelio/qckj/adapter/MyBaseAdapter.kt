/*
 * Base RecyclerView adapter in which a subclass fills vb inside createItemView and binds each row
 * in convert. onCreateViewHolder calls createItemView first and then reads vb, so if the subclass
 * leaves vb null it throws NullPointerException. Each holder keeps that binding, and
 * onBindViewHolder casts it back to VB.
 */
package com.quabelio.qckj.adapter

import android.content.Context
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import androidx.viewbinding.ViewBinding

abstract class MyBaseAdapter<VB : ViewBinding, T>(
    var context: Context,
    private var listData: List<T>?,
) : RecyclerView.Adapter<BaseViewHolder<*>>() {

    fun getList(): List<T> {
        return listData ?: ArrayList()
    }

    /**
     * Unlike setNewData, this does not notify, so the RecyclerView is not told to redraw.
     */
    fun setList(data: List<T>?) {
        this.listData = data
    }

    fun setNewData(data: List<T>?) {
        this.listData = data
        notifyDataSetChanged()
    }

    abstract fun createItemView()

    fun reLayoutItemWrap(view: View) {
        view.layoutParams = RecyclerView.LayoutParams(
            RecyclerView.LayoutParams.WRAP_CONTENT,
            RecyclerView.LayoutParams.WRAP_CONTENT
        )
    }

    /**
     * Throws if the list is null or the position is out of range.
     */
    fun getItem(position: Int): T {
        return listData!![position]
    }

    @JvmField
    var vb: VB? = null

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): BaseViewHolder<*> {
        createItemView()

        // This replaces any layout params set by the subclass with full width and wrap height.
        vb!!.root.layoutParams = RecyclerView.LayoutParams(
            RecyclerView.LayoutParams.MATCH_PARENT,
            RecyclerView.LayoutParams.WRAP_CONTENT
        )
        return BaseViewHolder<ViewBinding>(vb!!, vb!!.root)
    }

    abstract fun convert(vb: VB, item: T, position: Int)

    override fun onBindViewHolder(holder: BaseViewHolder<*>, position: Int) {
        @Suppress("UNCHECKED_CAST")
        convert(holder.vb as VB, listData!![position], position)
    }

    override fun getItemCount(): Int {
        // A null list gives zero rows, so no binds happen.
        return listData?.size ?: 0
    }
}
