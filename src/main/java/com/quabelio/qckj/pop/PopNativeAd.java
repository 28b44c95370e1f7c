/*
 * Wraps a PopupWindow holding a native ad, which starts loading as soon as the object is built.
 * The constructor inflates the layout, configures the window and starts the ad load into flAd.
 * show anchors the window at the bottom of the given view's window, and dismiss closes it. Reward
 * and error events from the ad are only logged.
 */
package com.quabelio.qckj.pop;

import android.app.Activity;
import android.content.Context;
import android.graphics.drawable.BitmapDrawable;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.PopupWindow;

import androidx.fragment.app.FragmentActivity;

import com.common.utils.LogUtil;
import com.quabelio.qckj.R;
import com.quabelio.qckj.ad.NativeAdSdk;
import com.quabelio.qckj.ad.listener.NativeAdListener;

public class PopNativeAd {
    private Context mContext;
    private View view;
    private PopupWindow pop;

    public PopNativeAd(Context mContext) {
        this.mContext = mContext;
        // The context must be a FragmentActivity, since initView casts it for the ad SDK.
        LayoutInflater inflater = (LayoutInflater) mContext.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        view = inflater.inflate(R.layout.dialog_native_ad, null, false);
        // Sized to its content on both axes; the final true makes the window focusable from the
        // start.
        pop = new PopupWindow(view,
                LinearLayout.LayoutParams.WRAP_CONTENT,
                LinearLayout.LayoutParams.WRAP_CONTENT, true);
        initPop();
        initView();
    }

    private void initPop() {
        pop.setAnimationStyle(android.R.style.Animation_Dialog);
        pop.setFocusable(true);
        pop.setOutsideTouchable(true);
        // A non-null background lets outside touches and the back key dismiss the popup on older
        // platform versions.
        pop.setBackgroundDrawable(new BitmapDrawable());
        pop.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);
    }

    private void initView(){
        FrameLayout flAd = (FrameLayout) view.findViewById(R.id.flAd);
        // flAd has just been inflated and never laid out, so flAd.getWidth() passes 0 as the ad
        // width here.
        NativeAdSdk.Companion.getInstance((FragmentActivity) mContext)
                .loadAd((Activity) mContext, "YOUR_NATIVE_AD_POS_ID", flAd,
                        flAd.getWidth(), ViewGroup.LayoutParams.MATCH_PARENT, new NativeAdListener() {
                    @Override
                    public void onRewardArrived(String videoId) {
                        super.onRewardArrived(videoId);
                        LogUtil.e("PopNativeAd-onRewardArrived>>");
                    }

                    @Override
                    public void onError(Integer code, String error) {
                        super.onError(code, error);
                        LogUtil.e("PopNativeAd-onError>>"+code+","+error);
                    }
                });
    }

    /**
     * pop is assigned in the constructor, so the check only guards a use before construction
     * finishes.
     */
    public void dismiss() {
        if (pop != null) {
            pop.dismiss();
        }
    }

    public void show(View view) {
        // The parameter shadows the field; it only supplies the window to attach to, and the popup
        // sits at the bottom of that window with no offset.
        pop.showAtLocation(view, Gravity.BOTTOM, 0, 0);
    }
}
