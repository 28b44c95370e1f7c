package com.common.ext

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.content.res.Resources
import android.view.View
import com.common.utils.LogUtil
import com.common.web.WebActivity
import com.hjq.toast.Toaster

fun click(view: View, action: () -> Unit) = view.click(action)

fun getDp(dp: Int): Int = (dp * Resources.getSystem().displayMetrics.density + 0.5f).toInt()

@JvmOverloads
fun showToast(msg: String, isLong: Boolean = false) {
    if (isLong) Toaster.showLong(msg) else Toaster.show(msg)
}

/** Runs [onTry]; a throwable goes to [onCatch], or to the log when there is none. */
fun tryCatch(onCatch: ((Throwable) -> Unit)? = null, onTry: () -> Unit) {
    try {
        onTry()
    } catch (e: Throwable) {
        onCatch?.invoke(e) ?: LogUtil.e("tryCatch: $e")
    }
}

object RouterUtil {
    /** Opens a protocol page: type 2 the user agreement, 3 the privacy policy. */
    fun skipProtocol(context: Context, type: Int) {
        val intent = Intent(context, WebActivity::class.java)
            .putExtra("url", "https://app.example/qc/shop/#/protocol?type=$type")
        if (context !is Activity) intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
        context.startActivity(intent)
    }
}
