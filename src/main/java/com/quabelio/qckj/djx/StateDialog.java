/*
 * Shows a dialog with a caller-supplied message, a close button that appears after three seconds,
 * and a native ad in the layoutAd container. The constructor stores the message and initView
 * writes it to the view. initDatas then schedules the close button and requests the ad using flAd,
 * which initView assigns, so initView must run first. Closing dismisses the dialog and then
 * reports type 17.
 */
package com.quabelio.qckj.djx;

import android.content.Context;
import android.graphics.Color;
import android.os.Handler;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;

import com.common.utils.AdManager;
import com.quabelio.qckj.ad.NativeAdSdk;
import com.quabelio.qckj.ad.listener.NativeAdListener;
import com.quabelio.qckj.djx.base.BaseDialog;

public class StateDialog extends BaseDialog {

    /**
     * Kept from construction until initView puts it in the message view; a null value shows empty
     * text.
     */
    private String mMsg;
    private ImageView btnCancel;
    private FrameLayout flAd;
    private Context mContext;


    public static StateDialog create(Context context, String msg){
        StateDialog stateDialog = new StateDialog(context,msg);
        stateDialog.show();
        return stateDialog;
    }
    public StateDialog(Context context, String msg) {
        super(context);
        mContext = context;
        mMsg=msg;
    }

    @Override
    protected void initView() {
        super.initView();
        TextView message = findViewById(R.id.tv_message1);
        btnCancel=findViewById(R.id.btnCancel);
        flAd=findViewById(R.id.layoutAd);
        message.setText(mMsg);
        btnCancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Dismisses first, then reports type 17 only if a callback is set.
                dismiss();
                if (onClickCallback!=null){
                    onClickCallback.onClickType(17);
                }
            }
        });

    }

    @Override
    protected void initDatas() {
        super.initDatas();
        new Handler().postDelayed(() -> {
            btnCancel.setVisibility(View.VISIBLE);

        }, 3000);
        // The context passed to create must be a FragmentActivity for these casts. Reward messages
        // turn the container white and are passed to callJs under set_information_Ad.
        NativeAdSdk.Companion.getInstance((FragmentActivity) mContext).loadAd((FragmentActivity) mContext, "YOUR_NATIVE_AD_ID", flAd, flAd.getWidth(), -1, new NativeAdListener() {
            @Override
            public void onRewardArrived(String msg) {
                super.onRewardArrived(msg);
                flAd.setBackgroundColor(Color.parseColor("#FFFFFF"));
                AdManager.getInstance().callJs("set_information_Ad", msg);
            }
        });
    }

    @Override
    protected int getContentView() {
        return R.layout.dialog_state;
    }
}
