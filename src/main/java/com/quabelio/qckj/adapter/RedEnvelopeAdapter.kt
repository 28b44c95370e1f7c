/*
 * Shows a RecyclerView list of red-envelope feed rows in three layouts: a chat message, a red
 * envelope and a native ad. Each row's bean.type selects a layout registered in init, and that
 * layout's listener inflates the matching view binding and passes the row's bean to its holder's
 * setData. Red-envelope rows also take a string payload on a partial rebind, which swaps the
 * envelope picture without binding the rest of the row again. Ad rows load a native ad into their
 * container after layout and post any reward JSON on the default EventBus.
 */
package com.quabelio.qckj.adapter

import android.content.Context
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.FragmentActivity
import androidx.recyclerview.widget.RecyclerView
import com.chad.library.adapter4.BaseMultiItemAdapter
import com.common.ext.tryCatch
import com.common.utils.ImageLoaderUtil
import com.quabelio.qckj.R
import com.quabelio.qckj.ad.NativeAdSdk
import com.quabelio.qckj.ad.listener.NativeAdListener
import com.quabelio.qckj.bean.NativeArrivedEvent
import com.quabelio.qckj.bean.RedEnvelopeBean
import com.quabelio.qckj.databinding.ItemRedEnvelopeAdBinding
import com.quabelio.qckj.databinding.ItemRedEnvelopeChatBinding
import com.quabelio.qckj.databinding.ItemRedEnvelopeRedBinding
import org.greenrobot.eventbus.EventBus

/**
 * The activity is kept so that ad rows can load ads against it; the inner holder classes read it
 * directly.
 */
class RedEnvelopeAdapter(val activity: FragmentActivity) : BaseMultiItemAdapter<RedEnvelopeEntity>() {

    /**
     * The type lookup at the end of init must return one of the three constants registered here,
     * because each constant is tied to exactly one inflate-and-bind listener.
     */
    init {
        /**
         * 布局和数据的绑定关系
         */
        addItemType(RedEnvelopeEntity.TYPE_CHAT, object : OnMultiItemAdapterListener<RedEnvelopeEntity, ItemChatViewHolder> {
            override fun onBind(holder: ItemChatViewHolder, position: Int, item: RedEnvelopeEntity?) {
                // A null item passes a null bean, which the chat holder ignores, so a recycled row
                // keeps whatever text it showed before.
                holder.setData(item?.bean)
            }

            override fun onCreate(context: Context, parent: ViewGroup, viewType: Int): ItemChatViewHolder {
                return ItemChatViewHolder(ItemRedEnvelopeChatBinding.inflate(LayoutInflater.from(context), parent, false))
            }
        })
        addItemType(RedEnvelopeEntity.TYPE_RED, object : OnMultiItemAdapterListener<RedEnvelopeEntity, ItemRedViewHolder> {
            override fun onBind(holder: ItemRedViewHolder, position: Int, item: RedEnvelopeEntity?) {
                holder.setData(item?.bean)
            }

            override fun onCreate(context: Context, parent: ViewGroup, viewType: Int): ItemRedViewHolder {
                return ItemRedViewHolder(ItemRedEnvelopeRedBinding.inflate(LayoutInflater.from(context), parent, false))
            }

            // This overload handles partial updates such as notifyItemChanged(position,
            // "receiver"). Only the first payload is read, and any payload containing "receiver"
            // matches, so "no_receiver" does too. A payload that is not a String throws
            // ClassCastException, which tryCatch catches.
            override fun onBind(holder: ItemRedViewHolder, position: Int, item: RedEnvelopeEntity?, payloads: List<Any>) {
                super.onBind(holder, position, item, payloads)
                tryCatch {
                    if (payloads.isNotEmpty()) {
                        val payload = payloads[0] as String
                        if (payload.contains("receiver")) {
                            holder.updateImg()
                        }
                    }
                }
            }
        })
        addItemType(RedEnvelopeEntity.TYPE_AD, object : OnMultiItemAdapterListener<RedEnvelopeEntity, ItemAdViewHolder> {
            override fun onBind(holder: ItemAdViewHolder, position: Int, item: RedEnvelopeEntity?) {
                holder.setData(item?.bean)
            }

            override fun onCreate(context: Context, parent: ViewGroup, viewType: Int): ItemAdViewHolder {
                return ItemAdViewHolder(ItemRedEnvelopeAdBinding.inflate(LayoutInflater.from(context), parent, false))
            }
        })

        /**
         * 根据数据返回条目类型
         */
        onItemViewType { position, list ->
            list[position].bean.type
        }
    }

    inner class ItemAdViewHolder(val binding: ItemRedEnvelopeAdBinding) : RecyclerView.ViewHolder(binding.root) {
        fun setData(bean: RedEnvelopeBean?) {
            if (activity != null) {
                binding.layoutAd.visibility = View.VISIBLE
                // The post defers the work until the pending layout pass, so layoutAd.width is
                // read as the measured width rather than the 0 a freshly inflated view reports.
                binding.root.post {
                    binding.tvName.text = bean?.nickname
                    binding.tvDesc.visibility = View.GONE
                    ImageLoaderUtil.loadAvatar2(binding.ivAvatar, bean?.avatar, false)
                    // A recycled holder still holds the ad views from its previous bind, so they
                    // are cleared before the new ad is added.
                    binding.layoutAd.removeAllViews()
                    NativeAdSdk.getInstance(activity).loadAd(activity, "YOUR_AD_SLOT_ID",
                        binding.layoutAd, binding.layoutAd.width, listener = object : NativeAdListener() {
                            override fun onRewardArrived(json: String) {
                                super.onRewardArrived(json)
                                // The reward JSON is handed to EventBus subscribers as a
                                // NativeArrivedEvent; this adapter keeps none of it.
                                EventBus.getDefault().post(NativeArrivedEvent(json))
                                Log.d("tag", "红包信息流success： $json")
                            }

                            // On failure the ad container is hidden and tvDesc is shown in its
                            // place; the next bind of this holder makes layoutAd visible again.
                            override fun onError(code: Int?, msg: String?) {
                                super.onError(code, msg)
                                Log.d("tag", "红包信息流error： $msg")
                                binding.layoutAd.visibility = View.GONE
                                binding.tvDesc.visibility = View.VISIBLE
                            }
                        })
                }
            }
        }
    }

    inner class ItemChatViewHolder(val binding: ItemRedEnvelopeChatBinding) : RecyclerView.ViewHolder(binding.root) {
        fun setData(bean: RedEnvelopeBean?) {
            // A null bean is skipped entirely, and any exception thrown while binding is caught by
            // tryCatch.
            if (bean != null) {
                tryCatch {
                    binding.tvName.text = bean.nickname
                    binding.tvDesc.text = bean.msg
                    ImageLoaderUtil.loadAvatar2(binding.ivAvatar, bean.avatar, false)
                }
            }
        }
    }

    inner class ItemRedViewHolder(val binding: ItemRedEnvelopeRedBinding) : RecyclerView.ViewHolder(binding.root) {
        fun setData(bean: RedEnvelopeBean?) {
            if (bean != null) {
                tryCatch {
                    binding.tvName.text = bean.nickname
                    ImageLoaderUtil.loadAvatar2(binding.ivAvatar, bean.avatar, false)
                    // Every full bind resets the envelope picture to the receiver icon, so an
                    // image swapped by updateImg goes back on the next full bind.
                    ImageLoaderUtil.loadImage(R.mipmap.icon_red_envelope_receiver, binding.ivRedClick)
                }
            }
        }

        /**
         * This is reached only from the payload bind, whose tryCatch also covers this call.
         */
        fun updateImg() {
            ImageLoaderUtil.loadImage(R.mipmap.icon_red_envelope_no_receiver, binding.ivRedClick)
        }

    }
}
