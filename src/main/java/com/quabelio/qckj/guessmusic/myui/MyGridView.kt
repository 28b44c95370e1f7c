/*
 * Shows a list of WordButton items as a grid of buttons. updateData stores the list in mArrayList
 * and re-attaches the inner adapter. For each position, getView writes the index and button onto
 * that WordButton, wires a click that plays a tone and then passes the item to callback, sets the
 * text and starts a scale animation. mScaleAnim is shared by all rows and is reloaded only when a
 * new row view is inflated.
 */
package com.quabelio.qckj.guessmusic.myui

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.view.ViewGroup
import android.view.animation.Animation
import android.view.animation.AnimationUtils
import android.widget.BaseAdapter
import android.widget.Button
import android.widget.GridView
import com.common.ext.click
import com.quabelio.qckj.R
import com.quabelio.qckj.guessmusic.model.WordButton
import com.quabelio.qckj.guessmusic.tools.MyPlayer
import com.quabelio.qckj.guessmusic.tools.Tools

class MyGridView(
        val mContext: Context, attrs: AttributeSet?
) : GridView(mContext, attrs) {
    private val mAdapter: MyGridAdapter

    private var mArrayList: List<WordButton> = ArrayList()

    var callback:((WordButton) -> Unit)? = null

    // 文字缩放动画
    private var mScaleAnim: Animation? = null

    /**
     * 更新Adapter的数据
     */
    fun updateData(list: List<WordButton>?) {
        list?.let {
            mArrayList = it
            // Setting the same adapter again makes the grid rebuild every row from the new list,
            // while a null list keeps the old data.
            setAdapter(mAdapter)
        }
    }

    // 内部适配器
    inner class MyGridAdapter : BaseAdapter() {
        override fun getCount(): Int = mArrayList.size

        override fun getItem(i: Int): Any? = mArrayList[i]

        override fun getItemId(i: Int): Long = i.toLong()

        override fun getView(i: Int, view: View?, viewGroup: ViewGroup): View? {
            var v = view
            val holder: WordButton
            if (v == null) {
                v = Tools.getView(mContext, R.layout.self_ui_gridview_item)
                // The list item itself serves as the view holder, so the row's index and button
                // are written onto the model.
                holder = mArrayList[i]
                mScaleAnim = AnimationUtils.loadAnimation(mContext, R.anim.word_scale)
                // Staggers the scale-in by 70 ms per position, so item 3 starts 210 ms after item
                // 0.
                mScaleAnim?.startOffset = (i * 70).toLong()

                // 获得索引
                holder.mIndex = i

                // 初始化数据
                if (holder.mViewButton == null) {
                    // This row's button and click handler are attached only when the item has none
                    // yet.
                    holder.mViewButton = v.findViewById<Button>(R.id.btn_gridview_item)
                    holder.mViewButton.click {
                        MyPlayer.playTone(mContext, 0)
                        callback?.invoke(holder)
                    }
                }
                v.tag = holder
            } else {
                // A recycled row is rebound to the WordButton at index i.
                holder = mArrayList[i]
                holder.mIndex = i
                holder.mViewButton = v.findViewById<Button>(R.id.btn_gridview_item)
                holder.mViewButton.click {
                    MyPlayer.playTone(mContext, 0)
                    callback?.invoke(holder)
                }
                v.tag = holder
            }
            holder.mViewButton.text = holder.mWordString
            // Recycled rows reuse whichever animation was last loaded in the inflate branch.
            v?.startAnimation(mScaleAnim)
            return v
        }
    }

    init {
        mAdapter = MyGridAdapter()
        adapter = mAdapter
    }
}
