package com.common.pop

import android.content.Context
import android.view.View
import android.widget.ImageView
import android.widget.ProgressBar
import android.widget.TextView
import com.common.R
import com.lxj.xpopup.core.CenterPopupView

/** A small popup that shows a spinner with a text, or the right/wrong result of an answer. */
class LoadingDialog(context: Context) : CenterPopupView(context) {
    private var text = ""
    private var result: Boolean? = null

    override fun getImplLayoutId() = R.layout.base_loading_view

    override fun onCreate() {
        super.onCreate()
        render()
    }

    fun startLoading(text: String) {
        this.text = text
        result = null
        render()
    }

    fun answerResult(isSuccess: Boolean) {
        text = if (isSuccess) "回答正确" else "回答错误"
        result = isSuccess
        render()
    }

    private fun render() {
        val tv = findViewById<TextView>(R.id.tv) ?: return
        tv.text = text
        tv.visibility = if (text.isEmpty()) View.GONE else View.VISIBLE
        findViewById<ProgressBar>(R.id.progressBar).visibility = if (result == null) View.VISIBLE else View.GONE
        findViewById<ImageView>(R.id.iv).apply {
            visibility = if (result == null) View.GONE else View.VISIBLE
            setImageResource(if (result == true) R.mipmap.base_load_success else R.mipmap.base_load_fail)
        }
    }
}
