/*
 * Event callbacks for a GM ad: load success with the ad, load failure with a type code and
 * message, then show, click, skip and close.
 */
package com.quabelio.qckj.gm.base;

import com.quabelio.qckj.gm.bean.GmAd;

public interface GmAdBaseLoadListener {

    void onLoadAdSuccess(GmAd ad);

    void onLoadAdFail(int type, String msg);

    void onAdClose();

    void onAdShow(GmAd ad);

    void onAdSkip();

    void onAdClick(GmAd ad);
}
