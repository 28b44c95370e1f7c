/*
 * Builds a confirm dialog around an app ad's click. setAppInfo fixes the message text,
 * setClickData stores the click payload, and show opens an AlertDialog whose confirm button passes
 * that payload to GlobalConfig.handleAdClick. Both setters return this, so they chain.
 * setClickData must run before show, because the confirm button hands clickData on unchecked.
 */
package com.open.ad.polyunion;

import android.app.AlertDialog;
import android.content.Context;

import org.json.JSONObject;

/** Asks before an app ad's download starts, naming the app, its version and developer; confirming runs the click. */
public class DownloadConfirmDialog {
    final Context context;
    String message = "";
    JSONObject clickData;
    AdClickInfo clickInfo;

    public DownloadConfirmDialog(Context context) { this.context = context; }

    /**
     * Only name, version and developer reach the message, one per line. Message starts empty, so
     * calling show before this gives a dialog with no text.
     */
    public DownloadConfirmDialog setAppInfo(String name, String version, String developer, String privacy, String iconUrl, String permission) {
        message = name + "\n" + version + "\n" + developer;
        return this;
    }

    public DownloadConfirmDialog setClickData(JSONObject data, AdClickInfo info) {
        clickData = data;
        clickInfo = info;
        return this;
    }

    public void show() {
        // The price passed is empty, so a __PRICE__ macro in the click url becomes empty text. The
        // cancel button has no listener and only closes the dialog.
        new AlertDialog.Builder(context).setTitle("下载应用").setMessage(message)
                .setPositiveButton("下载", (d, w) -> GlobalConfig.handleAdClick(context, clickData, "", clickInfo))
                .setNegativeButton("取消", null).show();
    }
}
