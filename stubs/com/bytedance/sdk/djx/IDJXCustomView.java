/* Stand-in for the DJX short-drama SDK (com.bytedance.sdk.djx): called members only, not the real SDK. */
package com.bytedance.sdk.djx;

import android.view.View;

public interface IDJXCustomView {
    interface IDJXNotifyListener { void notifyDelete(); }

    void notifyListener(IDJXNotifyListener listener);

    void createHolder(int drama, int index);

    View bindHolder(int position, int index);

    void selectHolder(int drama, int index);

    void onDestroy();
}
