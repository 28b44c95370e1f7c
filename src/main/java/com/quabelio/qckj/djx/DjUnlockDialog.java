/*
 * Shows a centred unlock dialog with a cover image, an unlock count and a native ad container.
 * create only builds and shows it. setDate must follow: it loads the cover, fills in the count,
 * schedules the close button and requests the ad. setDate reads the views that initView assigns,
 * so initView must have run first. The confirm area reports type 1 and the close button type 17
 * through onClickCallback. Dismissing the dialog resets the ad container's background to
 * transparent.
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

import com.bumptech.glide.Glide;
import com.common.utils.AdManager;
import com.common.utils.LogUtil;
import com.quabelio.qckj.ad.NativeAdSdk;
import com.quabelio.qckj.ad.listener.NativeAdListener;
import com.quabelio.qckj.djx.base.BaseDialog;

public class DjUnlockDialog extends BaseDialog {

    ImageView ivCover;
    ImageView btnCancel;
    TextView tvUnLockCount;
    FrameLayout flAd;
    private Context mContext;

    public static DjUnlockDialog create(Context context){
        DjUnlockDialog m = new DjUnlockDialog(context);
        m.show();
        return m;
    }


    public DjUnlockDialog(Context context) {
        super(context);
        mContext = context;
    }

    @Override
    protected void initView() {
        super.initView();
        LogUtil.e("RedEnvelopeDialog-initView>>");
        ivCover = (ImageView) findViewById(R.id.ivCover);
        btnCancel = (ImageView) findViewById(R.id.btnCancel);
        tvUnLockCount = (TextView) findViewById(R.id.tvUnLockCount);
        flAd = (FrameLayout) findViewById(R.id.flAd);
        findViewById(R.id.llOk).setOnClickListener(v -> {
            if (onClickCallback != null) {
                onClickCallback.onClickType(1);
            }
        });
        // The close button only reports type 17 and does not dismiss the dialog here.
        btnCancel.setOnClickListener(v ->{
                    if (onClickCallback != null) {
                        onClickCallback.onClickType(17);
                    }
                }

        );

        // Turns the ad container fully transparent on dismiss, undoing the white background set
        // when a reward arrives.
        setOnDismissListener(dialog -> {
            flAd.setBackgroundColor(Color.parseColor("#00000000"));
        });
    }


    @Override
    protected boolean isCenter() {
        return true;
    }

    @Override
    protected int getContentView() {
        return R.layout.dialog_dj_unlock;
    }

    /**
     * For example, unlockCount 3 shows the text 3. The close button appears three seconds after
     * this call, not after show.
     */
    public void setDate(String cover, int unlockCount) {
        Glide.with(mContext).load(cover).into(ivCover);
        tvUnLockCount.setText(unlockCount + "");
        new Handler().postDelayed(() -> {
            btnCancel.setVisibility(View.VISIBLE);

        }, 3000);

        // mContext is cast to FragmentActivity, so a dialog built from any other context throws
        // ClassCastException here. When a reward arrives, the container turns white and the
        // message is passed to callJs under set_information_Ad.
        NativeAdSdk.Companion.getInstance((FragmentActivity) mContext).loadAd((FragmentActivity) mContext, "YOUR_NATIVE_AD_ID", flAd, flAd.getWidth(), -1, new NativeAdListener() {
            @Override
            public void onRewardArrived(String msg) {
                super.onRewardArrived(msg);
                flAd.setBackgroundColor(Color.parseColor("#FFFFFF"));
                AdManager.getInstance().callJs("set_information_Ad", msg);
            }
        });
    }
}
