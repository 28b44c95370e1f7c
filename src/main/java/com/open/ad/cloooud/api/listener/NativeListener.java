/*
 * Show, click and close callbacks for a native ad.
 */
package com.open.ad.cloooud.api.listener;

public interface NativeListener {
    void onAdShow();

    void onAdClick();

    void onAdClose();
}
