// Stand-in for the FunLink ad SDK (com.fl.saas, not served by any registry): plain ad objects answered from the request, see standin.AdStandIn.
package com.fl.saas.api.mixNative;

import android.graphics.Bitmap;
import android.view.View;

import java.util.List;

public interface NativeMaterial {
    /** 1 one image, 2 three images, 3 video. */
    int getAdType();

    View getAdMediaView();

    List<String> getImageUrlList();

    String getTitle();

    String getDescription();

    String getIconUrl();

    Bitmap getAdLogo();
}
