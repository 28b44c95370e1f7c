// Stand-in for the Domob ad SDK parts of com.bririvan.sdk that no file of the project holds (an ad SDK, not rebuilt): see standin.AdStandIn.
package com.bririvan.sdk.common.bean;

import android.app.Activity;

import com.bririvan.sdk.common.code.DMAdBiddingCode;
import com.bririvan.sdk.common.proto.UnionTracker;
import com.bririvan.sdk.platform.bean.ChannelAdTracker;
import com.bririvan.sdk.platform.interfaces.ad.DMTemplateAd;

import java.util.List;

public abstract class TemplateAd implements DMTemplateAd {
    private long bidPrice;

    public void setBidPrice(long bidPrice) {
        this.bidPrice = bidPrice;
    }

    public long getBidPrice() {
        return bidPrice;
    }

    public abstract void biddingSuccess(long bidPrice);

    public abstract void biddingFailed(long internalPrice, DMAdBiddingCode code);

    public abstract void biddingFailedPrivate(List<UnionTracker.UnionDspTracker> lossUrls, ChannelAdTracker tracker,
                                              long internalPrice, DMAdBiddingCode code);

    public abstract void destroy();

    public abstract void setRewardAdListener(RewardAdListener listener);

    public abstract void showRewardVideoAd(Activity activity);
}
