/* Stand-in for the Qiming ADX ad SDK (not served by any registry): a plain ad source that answers each request from
 * its input, for the project's Qiming ToBid adapters. System properties: qiming.price (bid price, default 100),
 * qiming.noad=true (every load fails). */
package com.ja.adx.qiming;

import android.content.Context;
import android.widget.ImageView;
import com.bumptech.glide.Glide;
import com.ja.adx.qiming.config.InitConfig;

public class QiMingADXSDK {
    private static final QiMingADXSDK INSTANCE = new QiMingADXSDK();
    private static boolean personalizedAds = true;
    private Context context;
    private InitConfig config;

    public static QiMingADXSDK getInstance() {
        return INSTANCE;
    }

    public void init(Context context, InitConfig config) {
        this.context = context.getApplicationContext();
        this.config = config;
    }

    public static void setPersonalizedAds(boolean on) {
        personalizedAds = on;
    }

    public static boolean isPersonalizedAds() {
        return personalizedAds;
    }

    public String getSdkVersion() {
        return "1.0.0-stand-in";
    }

    public Context getContext() {
        return context;
    }

    public InitConfig getConfig() {
        return config;
    }

    public ImageLoader getImageLoader() {
        return (ctx, url, view) -> Glide.with(ctx).load(url).into(view);
    }

    public interface ImageLoader {
        void loadImage(Context context, String url, ImageView imageView);
    }
}
