/*
 * Handles an ad click and its tracking requests. click fires the click trackers first, then by
 * action either opens the first launchable scheme link or a page in WebActivity (action 0), or
 * downloads and installs an APK (action 1); any other action only tracks. Each callback method
 * fills the %%price%% and %%request_id%% macros, plus %%stm%% for show, show-fail and click, in
 * every url of one list and sends it with HttpUtils get.
 */
package com.quabelio.qckj.gm.utils;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.text.TextUtils;
import android.util.Log;
import android.widget.Toast;

import com.common.utils.SysUtils;
import com.common.web.WebActivity;
import com.quabelio.qckj.gm.bean.GmAd;
import com.quabelio.qckj.gm.http.HttpUtils;

import java.io.File;

public class ActionUtils {

    public static void click(final Context context, final String request_id, GmAd.AdSlotsModel ad) {
        // Runs outside the try, so an exception from tracking reaches the caller and nothing is
        // opened, while anything thrown later in click is swallowed.
        callbackClickUrls(request_id,  ad);
        try{
            if (ad.action == 0) {
                // 打开 scheme 链接，没有则打开网页
                if (ad.scheme_url != null && !ad.scheme_url.isEmpty()) {
                    boolean opened = false;
                    // Tries each non-empty scheme in order; a failed startActivity, for example
                    // when no installed app handles the uri, moves to the next one, and the first
                    // success ends the loop.
                    for (String value : ad.scheme_url) {
                        if (TextUtils.isEmpty(value)) {
                            continue;
                        }
                        try{
                            Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(value));
                            start(context, intent);
                        } catch (Exception e) {
                            continue;
                        }

                        opened = true;
                        break;
                    }
                    // Shown only when every entry was empty or failed to launch; the web fallbacks
                    // below are not tried in that case.
                    if (!opened) {
                        Toast.makeText(context, "应用未安装", Toast.LENGTH_SHORT).show();
                    }
                } else if (!TextUtils.isEmpty(ad.app_store_url)) {
                    Intent intent = new Intent(context, WebActivity.class);
                    intent.putExtra("url", ad.app_store_url);
                    start(context, intent);
                } else if (!TextUtils.isEmpty(ad.backup_url)) {
                    Intent intent = new Intent(context, WebActivity.class);
                    intent.putExtra("url", ad.backup_url);
                    start(context, intent);
                } else if (!TextUtils.isEmpty(ad.page_url)) {
                    Intent intent = new Intent(context, WebActivity.class);
                    intent.putExtra("url", ad.page_url);
                    start(context, intent);
                }
            } else if (ad.action == 1) {
                // 应用下载
                if (!TextUtils.isEmpty(ad.download_url)) {
                    Toast.makeText(context, "开始下载", Toast.LENGTH_SHORT).show();
                    // The name comes from the md5 of download_url, so repeated clicks on the same
                    // ad use one path, which the listener download deletes before writing.
                    final File file = new File(GmFileUtil.getDownloadDirPath(), GmFileUtil.md5(ad.download_url) + ".apk");
                    // The shared instance cancels any download it is running before starting this
                    // one, and these callbacks run on its handler's looper.
                    DownLoadUtils.getInstance().download(ad.download_url, file, new DownLoadUtils.DownLoadListener() {
                        @Override
                        public void progress(DownLoadUtils.ProgressInfo item) {
                        }

                        @Override
                        public void OnSuccess() {
                            SysUtils.INSTANCE.installApp(context, file.getAbsolutePath());
                        }

                        @Override
                        public void OnFailure(String e) {
                        }
                    });
                }
            }
        } catch (Exception e) {
        }
    }

    private static void start(Context context, Intent intent) {
        // Starting an activity from a context that is not an Activity, such as the application
        // context, requires FLAG_ACTIVITY_NEW_TASK.
        if (!(context instanceof Activity)) intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(intent);
    }

    public static void callbackShowUrls(final String request_id, GmAd.AdSlotsModel ad) {
        Log.e("gm_log", "callbackShowUrls>>");
        String price = "";
        // price stays empty when content or bid_price is missing, so %%price%% is then replaced by
        // nothing.
        if (ad.content != null && ! TextUtils.isEmpty(ad.content.bid_price)) {
            price = ad.content.bid_price;
        }
        if (ad.show_url != null && !ad.show_url.isEmpty()) {
            for (String url : ad.show_url) {
                // replace substitutes every occurrence: "t?p=%%price%%&r=%%request_id%%&s=%%stm%%"
                // with bid_price "1.5", request_id "r1" and currentTimeMillis 1700000000123
                // becomes "t?p=1.5&r=r1&s=1700000000".
                String value = url.replace("%%price%%", price);
                value = value.replace("%%request_id%%", request_id);
                value = value.replace("%%stm%%", String.valueOf(System.currentTimeMillis() / 1000));
                HttpUtils.Companion.getInstance().get(value);
            }
        }
    }

    public static void callbackShowFailUrls(final String request_id, GmAd.AdSlotsModel ad) {
        String price = "";
        if (ad.content != null && ! TextUtils.isEmpty(ad.content.bid_price)) {
            price = ad.content.bid_price;
        }
        if (ad.show_fail_url != null && !ad.show_fail_url.isEmpty()) {
            for (String url : ad.show_fail_url) {
                String value = url.replace("%%price%%", price);
                value = value.replace("%%request_id%%", request_id);
                value = value.replace("%%stm%%", String.valueOf(System.currentTimeMillis() / 1000));
                HttpUtils.Companion.getInstance().get(value);
            }
        }
    }

    public static void callbackClickUrls(final String request_id, GmAd.AdSlotsModel ad) {
        Log.e("gm_log", "callbackClickUrls>>");
        String price = "";
        if (ad.content != null && ! TextUtils.isEmpty(ad.content.bid_price)) {
            price = ad.content.bid_price;
        }
        if (ad.click_url != null && !ad.click_url.isEmpty()) {
            for (String url : ad.click_url) {
                String value = url.replace("%%price%%", price);
                value = value.replace("%%request_id%%", request_id);
                value = value.replace("%%stm%%", String.valueOf(System.currentTimeMillis() / 1000));
                HttpUtils.Companion.getInstance().get(value);
            }
        }
    }

    public static void callbackWinUrls(final String request_id, GmAd.AdSlotsModel ad) {
        String price = "";
        if (ad.content != null && ! TextUtils.isEmpty(ad.content.bid_price)) {
            price = ad.content.bid_price;
        }
        if (ad.win_url != null && !ad.win_url.isEmpty()) {
            // Win and lose urls get no %%stm%% substitution, so that macro would stay literal.
            for (String url : ad.win_url) {
                String value = url.replace("%%price%%", price);
                value = value.replace("%%request_id%%", request_id);
                HttpUtils.Companion.getInstance().get(value);
            }
        }
    }

    public static void callbackLoseUrls(final String request_id, GmAd.AdSlotsModel ad) {
        String price = "";
        if (ad.content != null && ! TextUtils.isEmpty(ad.content.bid_price)) {
            price = ad.content.bid_price;
        }
        if (ad.lose_url != null && !ad.lose_url.isEmpty()) {
            for (String url : ad.lose_url) {
                String value = url.replace("%%price%%", price);
                value = value.replace("%%request_id%%", request_id);
                HttpUtils.Companion.getInstance().get(value);
            }
        }
    }
}
