/*
 * Wraps one bid ad and exposes it to the caller as a template ad: bid outcome reports, teardown
 * and playback. Win and loss results go both to the shared RewardVideoAd2 reporters and to the
 * ad's own notice URLs. showRewardVideoAd needs the local file or online URL set earlier by the
 * render step. It hands all playback data to RewardVideoPlayActivity through static fields before
 * starting it. destroy clears the shared ad's config, listeners, file and timestamp.
 */
package com.bririvan.sdk.rewardvideo;

import android.app.Activity;
import android.content.Intent;
import android.text.TextUtils;

import com.bririvan.sdk.ads.ui.RewardVideoPlayActivity;
import com.bririvan.sdk.common.bean.TemplateAd;
import com.bririvan.sdk.common.code.DMAdBiddingCode;
import com.bririvan.sdk.common.proto.DMAdsApi;
import com.bririvan.sdk.common.proto.UnionTracker;
import com.bririvan.sdk.platform.bean.ChannelAdTracker;
import com.bririvan.sdk.platform.interfaces.ad.DMTemplateAd;
import com.bririvan.sdk.platform.utils.OpenUtils;
import com.bririvan.sdk.tracking.TrackingReporter;
import com.bririvan.sdk.utils.DomobUtils;

import java.util.List;

public class RewardBidTemplateAd extends TemplateAd {
    /**
     * Back-reference whose rewardAd is the single state object read and cleared by every method
     * here.
     */
    public final RewardBidListener bidListener;
    public final DMAdsApi.RTBAdsResponseInfo.Seat.Ad ad;
    /**
     * Kept only to pass on to the play activity when the ad is shown.
     */
    public final int adType;

    public RewardBidTemplateAd(RewardBidListener bidListener, DMAdsApi.RTBAdsResponseInfo.Seat.Ad ad, int adType) {
        this.bidListener = bidListener;
        this.ad = ad;
        this.adType = adType;
    }

    @Override
    public void biddingSuccess(long bidPrice) {
        //上报竞价成功
        bidListener.rewardAd.reportBidSuccess(bidListener.rewardAd.context, bidListener.rewardAd.tracker,
                "激励视频->"
        );
        // The rewardAd success report runs even when ad is null; only the win-notice URLs, given
        // the winning price, depend on it.
        if (ad != null) {
            TrackingReporter.reportBidWin(ad.getWinNoticeUrlList(),
                    bidPrice, "多盟->激励视频->");
        } else {
            DomobUtils.logError("多盟->激励视频->" +
                    "DMAdData对象为空,竞价成功上报失败");
        }
    }

    @Override
    public void biddingFailed(long internalDomobPrice, DMAdBiddingCode failureCode) {
        bidListener.rewardAd.reportBidFailed(bidListener.rewardAd.context, bidListener.rewardAd.tracker,
                "激励视频->"
        );
        // Loss is reported to the ad's loss URL with the internal price and a false flag.
        if (ad != null) {
            TrackingReporter.reportBidFailure(ad.getLnurl(),
                    internalDomobPrice, false, failureCode, "多盟->激励视频->");
        } else {
            DomobUtils.logError("多盟->激励视频->" +
                    "DMAdData对象为空,竞价失败无法上报");
        }
    }

    @Override
    public void biddingFailedPrivate(List<UnionTracker.UnionDspTracker> lossUrls,
                                     ChannelAdTracker tracker,
                                     long internalDomobPrice, DMAdBiddingCode failureCode) {
        // Unlike biddingFailed, no rewardAd report is made here; a tracker built from the channel
        // tracker is appended to the caller's lossUrls, which must be non-null and modifiable.
        final UnionTracker.UnionDspTracker channelTracker = OpenUtils.createChannelTracker(tracker,
                "聚合SDK->多盟->激励视频->"
                        + "组装竞价失败Tracker->");
        lossUrls.add(channelTracker);
        if (ad != null) {
            TrackingReporter.reportBidFailure(ad.getLnurl(),
                    internalDomobPrice, false, failureCode, "多盟->激励视频->");
        } else {
            DomobUtils.logError("多盟->激励视频->" +
                    "DMAdData对象为空,竞价失败无法上报");
        }
    }

    @Override
    public void destroy() {
        // Clears config, both listeners, the local file and the timestamp; onlineUrl, tracker and
        // context stay as they are. Null-checked callbacks are skipped after this.
        RewardVideoAd2 rewardAd = bidListener.rewardAd;
        try {
            if (rewardAd.dmAdConfig != null) {
                rewardAd.dmAdConfig = null;
            }
            if (rewardAd.rewardAdListener != null) {
                rewardAd.rewardAdListener = null;
            }
            if (rewardAd.loadListener != null) {
                rewardAd.loadListener = null;
            }
            if (rewardAd.localVideoFile != null) {
                rewardAd.localVideoFile = null;
            }
            rewardAd.bidTs = 0L;
        } catch (Throwable e) {
            DomobUtils.logError("多盟->激励视频->页面销毁异常: " + e.toString());
        }
    }

    @Override
    public void setRewardAdListener(DMTemplateAd.RewardAdListener rewardAdListener) {
        // Must be set before showRewardVideoAd, since the listener is copied into the play
        // activity at launch.
        bidListener.rewardAd.rewardAdListener = rewardAdListener;
    }

    @Override
    public void showRewardVideoAd(final Activity activity) {
        try {
            TrackingReporter.reportEvent("多盟->激励视频->广告准备播放");
            if (ad != null) {
                // Playback needs either a cached file or an online URL from the render step; with
                // neither, onVideoError is raised and nothing starts.
                if (bidListener.rewardAd.localVideoFile == null && TextUtils.isEmpty(bidListener.rewardAd.onlineUrl)) {
                    TrackingReporter.reportError("多盟->激励视频->视频本地文件和链接都为空,播放失败");
                    if (bidListener.rewardAd.rewardAdListener != null) {
                        bidListener.rewardAd.rewardAdListener.onVideoError();
                    }
                } else {
                    if (activity != null) {
                        activity.runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                // Static fields are filled on the UI thread just before
                                // startActivity so the activity can read them when it starts; a
                                // second show overwrites them.
                                RewardVideoAd2 rewardAd = bidListener.rewardAd;
                                //通过静态字段把播放数据传给播放页
                                RewardVideoPlayActivity.adConfig = rewardAd.dmAdConfig;
                                RewardVideoPlayActivity.ad = ad;
                                RewardVideoPlayActivity.adType = adType;
                                RewardVideoPlayActivity.onlineUrl = rewardAd.onlineUrl;
                                RewardVideoPlayActivity.localVideoFile = rewardAd.localVideoFile;
                                RewardVideoPlayActivity.bidTs = rewardAd.bidTs;
                                RewardVideoPlayActivity.rewardAdListener = rewardAd.rewardAdListener;
                                RewardVideoPlayActivity.tracker = rewardAd.tracker;
                                Intent intent = new Intent(activity, RewardVideoPlayActivity.class);
                                // NEW_TASK lets the launch proceed outside the caller's task
                                // stack.
                                intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                                activity.startActivity(intent);
                                if (activity != null) {
                                    activity.overridePendingTransition(DomobUtils.getAnimId("dm_sdk_common_alpha_anim_in"),
                                            DomobUtils.getAnimId("dm_sdk_common_alpha_anim_out"));
                                }
                            }
                        });
                    } else {
                        // A null activity cannot launch the player, so the listener gets
                        // onVideoError instead.
                        TrackingReporter.reportError("多盟->激励视频->传入的Activity为空,视频播放失败");
                        if (bidListener.rewardAd.rewardAdListener != null) {
                            bidListener.rewardAd.rewardAdListener.onVideoError();
                        }
                    }
                }
            } else {
                TrackingReporter.reportError("多盟->激励视频->广告数据为空,视频播放失败");
                if (bidListener.rewardAd.rewardAdListener != null) {
                    bidListener.rewardAd.rewardAdListener.onVideoError();
                }
            }
        } catch (Throwable e) {
            // Exceptions are only reported; onVideoError is not called on this path.
            TrackingReporter.reportError("多盟->激励视频->" +
                    "广告显示出现异常 : " + e);
        }
    }
}
