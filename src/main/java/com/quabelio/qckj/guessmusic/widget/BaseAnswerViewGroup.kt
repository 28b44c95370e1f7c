/*
 * Base FrameLayout that holds four optional callback fields and no-op onResume, onPause and
 * parseTopicsBean hooks for subclasses to override; nothing here invokes the callbacks.
 */
package com.quabelio.qckj.guessmusic.widget

import android.content.Context
import android.util.AttributeSet
import android.widget.FrameLayout
import com.quabelio.qckj.bean.TopicsBean

open class BaseAnswerViewGroup(context: Context, attrs: AttributeSet) : FrameLayout(context, attrs) {

    open var loadNextCallback: (() -> Unit)? = null

    open var showRewardCallback: (() -> Unit)? = null

    open var reportSubAnswerCallback: ((TopicsBean.TopicBean, String) -> Unit)? = null

    open var toastCallback: ((Boolean) -> Unit)? = null

    open fun parseTopicsBean(bean: TopicsBean) {}

    open fun onResume() {}

    open fun onPause() {}

}
