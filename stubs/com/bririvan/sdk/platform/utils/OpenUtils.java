// Stand-in for the Domob ad SDK parts of com.bririvan.sdk that no file of the project holds (an ad SDK, not rebuilt): see standin.AdStandIn.
package com.bririvan.sdk.platform.utils;

import com.bririvan.sdk.common.proto.UnionTracker;
import com.bririvan.sdk.platform.bean.ChannelAdTracker;
import com.bririvan.sdk.utils.DomobUtils;

public final class OpenUtils {
    private OpenUtils() {
    }

    public static UnionTracker.UnionDspTracker createChannelTracker(ChannelAdTracker tracker, String tag) {
        DomobUtils.logDetail(tag);
        return new UnionTracker.UnionDspTracker("domob", tracker != null ? tracker.bidPrice : 0);
    }
}
