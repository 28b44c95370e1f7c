// Stand-in for Sigmob's common image loader (com.czhj, ships with the ToBid SDK, not served by any registry): hands on to Glide.
package com.czhj.sdk.common.utils;

import android.content.Context;
import android.widget.ImageView;

import com.bumptech.glide.Glide;

public final class ImageManager {
    private final Context context;
    private String url;

    private ImageManager(Context context) {
        this.context = context;
    }

    public static ImageManager with(Context context) {
        return new ImageManager(context);
    }

    public ImageManager load(String url) {
        this.url = url;
        return this;
    }

    public void into(ImageView view) {
        Glide.with(context).load(url).into(view);
    }
}
