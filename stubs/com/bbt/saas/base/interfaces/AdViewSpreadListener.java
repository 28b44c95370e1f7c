/* Stand-in for the BBT ("BBS") ad SDK: no ad service here; answers each request from its input (see standin.AdStandIn). */
package com.bbt.saas.base.interfaces;

import com.bbt.saas.config.exception.BbtError;

public interface AdViewSpreadListener {
    void onAdDisplay();
    void onAdClick(String url);
    void onAdClose();
    void onAdFailed(BbtError error);
}
