/* Stand-in for the Qumeng ("QM") ad SDK: no ad service here; answers each request from its input (see standin.AdStandIn). */
package com.qumeng.advlib.core;

import android.app.Activity;
import android.os.Bundle;
import android.view.ViewGroup;

import java.util.List;

public interface IMultiAdObject {
    interface ADStateListener {
        void onAdEvent(int event, Bundle bundle);
    }

    interface SplashEventListener {
        void onObShow();
        void onObClicked();
        void onObSkip();
        void onObTimeOver();
    }

    void setADStateListener(ADStateListener l);
    int getECPM();
    String getTitle();
    String getDesc();
    List<String> getImageUrls();
    void showSplashView(ViewGroup container, SplashEventListener l);
    void showInteractionAd(Activity activity, AdRequestParam.ADInteractionListener l);
    void winNotice(int secondPrice);
    void destroy();
}
