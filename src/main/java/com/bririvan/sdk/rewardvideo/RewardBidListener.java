/*
 * Turns a bid response into a reward-video ad the caller can load, then finds a playable video for
 * it. onBidSuccess stamps the response time on the shared RewardVideoAd2. It rejects an empty
 * response, wraps the first ad in a RewardBidTemplateAd and stores its price. It reports load
 * success at once, then moves to a pool thread. There it reuses a finished cached file, checks
 * online playback or starts a download, and ends in onRenderSuccess or onRenderFailed. All results
 * flow through the fields and listeners of that one RewardVideoAd2.
 */
package com.bririvan.sdk.rewardvideo;

import android.os.Build;
import android.text.TextUtils;

import com.bririvan.sdk.callback.BidCallback;
import com.bririvan.sdk.common.bean.TemplateAd;
import com.bririvan.sdk.common.proto.DMAdsApi;
import com.bririvan.sdk.thread.ThreadPoolManager;
import com.bririvan.sdk.tracking.TrackingReporter;
import com.bririvan.sdk.utils.DomobUtils;

import java.io.File;
import java.util.List;

public class RewardBidListener
        implements BidCallback {
    /**
     * Shared state holder for this bid: timestamps, tracker, listeners, cached file and online URL
     * are read and written here, and RewardBidTemplateAd reaches the same object through its
     * bidListener.
     */
    public final RewardVideoAd2 rewardAd;

    public RewardBidListener(RewardVideoAd2 rewardVideoAd2) {
        this.rewardAd = rewardVideoAd2;
    }

    /**
     * <pre>
     *     1.回调成功
     *     2.整理参数
     *     3.创建一个TemplateAd对象(里面包含素材与竞价上报)
     *     4.存储竞价价格
     *     5.回调给上层
     *     6.判断素材并加载视频
     * </pre>
     *
     * @param ads    竞价响应数据
     * @param adType 广告类型
     */
    @Override
    public void onBidSuccess(List<DMAdsApi.RTBAdsResponseInfo.Seat.Ad> ads, final int adType) {
        try {
            // The time is stamped before any check, so even an empty or failing response leaves a
            // bid timestamp on the tracker.
            this.rewardAd.bidTs = System.currentTimeMillis();
            if (rewardAd.tracker != null) {
                rewardAd.tracker.setBidTs(rewardAd.bidTs);
            }
            DomobUtils.logInfo("多盟->激励视频->广告请求成功的时间: " + rewardAd.bidTs + "ms");
            //广告数据判空
            if (ads == null || ads.isEmpty()) {
                // An empty or null list ends the load with a failure, and nothing is submitted for
                // rendering.
                if (rewardAd.loadListener != null) {
                    rewardAd.loadListener.onLoadFail(rewardAd.tracker, "多盟->激励视频->数据为空");
                }
                return;
            }
            //获取一条广告数据
            final DMAdsApi.RTBAdsResponseInfo.Seat.Ad ad = ads.get(0);
            //广告数据判空
            if (ad == null) {
                if (rewardAd.loadListener != null) {
                    rewardAd.loadListener.onLoadFail(rewardAd.tracker, "多盟->激励视频->广告内容为空");
                }
                return;
            }
            // Only the first ad of the list is used and any others are ignored; the template keeps
            // this listener so its bidding and show calls act on the same rewardAd.
            final TemplateAd templateAd = new RewardBidTemplateAd(RewardBidListener.this, ad,
                    adType);
            //获取竞价价格
            long bidPrice = ad.getBidPrice();
            //存储竞价价格
            templateAd.setBidPrice(bidPrice);
            // The price goes into both tracker setters and the template; a bid price of 500 ends
            // as 500 in all three places.
            if (rewardAd.tracker != null) {
                rewardAd.tracker.setPrice(bidPrice);
                rewardAd.tracker.setBidPrice(bidPrice);
            }
            //回调给上层
            if (rewardAd.loadListener != null) {
                // Load success is reported before any video is located, so the caller can hold the
                // template while localVideoFile and onlineUrl are still unset; readiness is
                // signalled separately through onRenderSuccess or onRenderFailed.
                rewardAd.loadListener.onLoadSuccess(templateAd, rewardAd.tracker);
            }
            //判断素材
            ThreadPoolManager.getInstance().submit(new Runnable() {
                @Override
                public void run() {
                    // Runs on a pool thread, and any throwable here goes to onRenderFailed; the
                    // outer catch only covers the synchronous part before the submit.
                    try {
                        DomobUtils.logInfo("多盟->激励视频->开始渲染");
                        DMAdsApi.RTBAdsResponseInfo.Seat.Ad.Material material = ad.getMaterial();
                        String errorMessage;
                        if (material != null) {
                            DMAdsApi.RTBAdsResponseInfo.Seat.Ad.CreativeType creativeType = ad.getCreativeType();
                            if (creativeType != null
                                    && creativeType == DMAdsApi.RTBAdsResponseInfo.Seat.Ad.CreativeType.Video) {
                                String videoUrl = material.getVideoUrl();
                                if (!TextUtils.isEmpty(videoUrl)) {
                                    try {
                                        //查找已缓存的视频文件
                                        String cacheFileName = DomobUtils.getCacheFileName(videoUrl);
                                        // A cached file matches by prefix: with cache name "abc",
                                        // a file "abc.mp4" is reused but "abc.mp4.download" is
                                        // skipped as still in progress.
                                        if (!TextUtils.isEmpty(cacheFileName)) {
                                            File cacheDir = DomobUtils.getVideoCacheDir(rewardAd.context);
                                            if (cacheDir.exists() && cacheDir.isDirectory()) {
                                                File[] files = cacheDir.listFiles();
                                                if (files != null && files.length > 0) {
                                                    for (File file : files) {
                                                        if (file != null && file.exists()) {
                                                            String name = file.getName();
                                                            //跳过未下载完成的文件
                                                            if (!TextUtils.isEmpty(name)
                                                                    && !name.endsWith(".download")
                                                                    && name.startsWith(cacheFileName)) {
                                                                // The first matching file ends the search; listFiles
                                                                // gives no defined order, so with several matches
                                                                // whichever comes first is used.
                                                                rewardAd.localVideoFile = file;
                                                                DomobUtils.logDetail("多盟->激励视频->视频文件存在,不需要重新下载 : "
                                                                        + file.getAbsolutePath());
                                                                rewardAd.onRenderSuccess(templateAd);
                                                                return;
                                                            }
                                                        }
                                                    }
                                                }
                                            }
                                        }
                                        // From API 23 the URL may be checked for online playback,
                                        // and a positive check reports render success early, yet
                                        // the download with false still starts; below API 23 the
                                        // download starts with true and no online check.
                                        if (Build.VERSION.SDK_INT >= 23) {
                                            if (TrackingReporter.canPlayOnline(videoUrl, "多盟->激励视频->")) {
                                                DomobUtils.logDetail("多盟->激励视频->支持在线播放");
                                                rewardAd.onlineUrl = videoUrl;
                                                rewardAd.onRenderSuccess(templateAd);
                                            }
                                            rewardAd.downloadVideo(templateAd, videoUrl, false);
                                            return;
                                        }
                                        rewardAd.downloadVideo(templateAd, videoUrl, true);
                                        return;
                                    } catch (Throwable t) {
                                        // Any failure during the cache lookup falls back to the
                                        // same download call used below API 23.
                                        DomobUtils.logError("查找本地激励视频文件时出现异常 : " + t);
                                        rewardAd.downloadVideo(templateAd, videoUrl, true);
                                        return;
                                    }
                                }
                                // Reached only when the video URL is empty; a non-video creative
                                // and missing material set their own messages, and all three cases
                                // end in one onRenderFailed call.
                                errorMessage = "视频链接为空";
                            } else {
                                errorMessage = "广告类型暂不支持";
                            }
                        } else {
                            errorMessage = "广告物料为空";
                        }
                        rewardAd.onRenderFailed(errorMessage);
                    } catch (Throwable t) {
                        rewardAd.onRenderFailed("开始渲染出现异常 : " + t);
                    }
                }
            });
        } catch (Throwable t) {
            // Catches errors thrown before the render task is submitted, turning them into a load
            // failure with the throwable text appended.
            if (rewardAd.loadListener != null) {
                rewardAd.loadListener.onLoadFail(rewardAd.tracker, "多盟->激励视频->数据请求出错 : " + t);
            }
        }
    }

    @Override
    public void onFailed(int code, String message) {
        // The error code is dropped and only the message is forwarded.
        if (rewardAd.loadListener != null) {
            rewardAd.loadListener.onLoadFail(rewardAd.tracker, message);
        }
    }
}
