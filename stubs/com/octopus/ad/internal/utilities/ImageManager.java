// Stand-in for the Octopus ad SDK (com.octopus.ad, not served by any registry): plain ad objects answered from the request, see standin.AdStandIn.
// Hands the image loading on to Glide.
package com.octopus.ad.internal.utilities;

import android.content.Context;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;

public final class ImageManager {
    private final Context context;
    private String url;
    private int errorRes;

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

    public ImageManager error(int res) {
        errorRes = res;
        return this;
    }

    public void into(ImageView view) {
        RequestBuilder<?> request = Glide.with(context).load(url);
        if (errorRes != 0) request = request.error(errorRes);
        request.into(view);
    }
}
