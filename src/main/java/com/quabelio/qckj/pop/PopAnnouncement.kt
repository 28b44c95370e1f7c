/*
 * Shows the announcement text in a centered XPopup. onCreate tries to parse the text as JSON. It
 * takes title and content from the object and falls back to the raw text and a default title when
 * parsing fails. The OK button only dismisses the popup.
 */
package com.quabelio.qckj.pop

import android.app.Activity
import android.view.View
import android.widget.TextView
import com.lxj.xpopup.XPopup
import com.lxj.xpopup.core.CenterPopupView
import com.quabelio.qckj.R
import org.json.JSONObject

/**
 * The page's announcement: the title and content of its json, or the text itself when it is not
 * a json object.
 */
class PopAnnouncement(private val json: String, activity: Activity) : CenterPopupView(activity) {
    override fun getImplLayoutId(): Int = R.layout.pop_announcement

    override fun onCreate() {
        super.onCreate()
        // runCatching turns invalid JSON into null instead of throwing.
        val obj = runCatching { JSONObject(json) }.getOrNull()
        // A missing or empty title becomes 公告; for example {"content":"hi"} shows 公告 above hi.
        findViewById<TextView>(R.id.tvAnnouncementTitle).text = obj?.optString("title")?.ifEmpty { null } ?: "公告"
        // Valid JSON without content shows an empty body, because optString returns ""; only text
        // that fails to parse is shown as is.
        findViewById<TextView>(R.id.tvAnnouncementContent).text = obj?.optString("content") ?: json
        findViewById<View>(R.id.tvAnnouncementOk).setOnClickListener { dismiss() }
    }

    /**
     * Wraps this popup in an XPopup builder for the given activity.
     */
    fun show(activity: Activity) {
        XPopup.Builder(activity).asCustom(this).show()
    }
}
