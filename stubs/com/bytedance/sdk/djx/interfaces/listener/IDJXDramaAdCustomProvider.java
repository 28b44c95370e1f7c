/* Stand-in for the DJX short-drama SDK (com.bytedance.sdk.djx): called members only, not the real SDK. */
package com.bytedance.sdk.djx.interfaces.listener;

import com.bytedance.sdk.djx.IDJXCustomView;
import java.util.List;

public interface IDJXDramaAdCustomProvider {
    List<Integer> getDetailDrawAdPositions();

    IDJXCustomView getDetailAdDrawView();
}
