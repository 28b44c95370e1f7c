/*
 * Offers an update to the server's version. Cancel dismisses the dialog, and OK opens this
 * package's market details page and then dismisses it as well.
 */
package com.quabelio.qckj.pop

import android.app.Activity
import android.content.Intent
import android.net.Uri
import android.view.View
import android.widget.TextView
import com.lxj.xpopup.core.CenterPopupView
import com.quabelio.qckj.R
import com.quabelio.qckj.bean.UpdateBean

/**
 * Tells of a newer version of the app (the version the server gives) and opens the app's store
 * page to update it.
 */
class UpdateDialog(private val hostActivity: Activity, private val bean: UpdateBean) : CenterPopupView(hostActivity) {
    override fun getImplLayoutId(): Int = R.layout.pop_update

    override fun onCreate() {
        super.onCreate()
        // If andior or its key is null, the label ends with a bare V.
        findViewById<TextView>(R.id.tvUpdateVersion).text = "发现新版本 V${bean.andior?.key ?: ""}"
        findViewById<View>(R.id.tvUpdateCancel).setOnClickListener { dismiss() }
        findViewById<View>(R.id.tvUpdateOk).setOnClickListener {
            try {
                hostActivity.startActivity(
                    Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=${hostActivity.packageName}"))
                )
            } catch (e: Exception) {
            }
            // Runs even when no activity can handle the market URI and the exception is swallowed.
            dismiss()
        }
    }
}
