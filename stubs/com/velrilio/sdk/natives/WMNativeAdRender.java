// Stand-in for the ToBid (WindMill) mediation SDK: the app's renderer of a self-render native ad.
package com.velrilio.sdk.natives;

import android.content.Context;
import android.view.View;

public interface WMNativeAdRender<T extends WMNativeAdData> {
    View createView(Context context, int layoutType);

    void renderAdView(View view, T adData);
}
