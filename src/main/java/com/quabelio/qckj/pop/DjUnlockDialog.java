/*
 * Centered dialog showing a cover image, a native ad slot and an OK action. initView binds the
 * views and wires the clicks. setDate, called afterwards because it uses those views, loads the
 * cover, shows the close icon after 3 s and loads an ad into flAd. When the ad reports a reward,
 * flAd turns white and the videoId is passed to AdManager.callJs. Dismissing turns flAd
 * transparent again, and the context must be a FragmentActivity because setDate casts it.
 */
package com.quabelio.qckj.pop;

import android.content.Context;
import android.graphics.Color;
import android.os.Handler;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;

import com.bumptech.glide.Glide;
import com.common.utils.AdManager;
import com.common.utils.LogUtil;
import com.quabelio.qckj.R;
import com.quabelio.qckj.ad.NativeAdSdk;
import com.quabelio.qckj.ad.listener.NativeAdListener;

public class DjUnlockDialog extends BaseDialog {
    private Context mContext;
    ImageView ivCover;
    ImageView btnCancel;
    TextView tvUnLockCount;
    FrameLayout flAd;

    /**
     * 显示弹窗
     *
     * @param context 上下文
     * @return 实例
     */
    public static DjUnlockDialog create(Context context) {
        DjUnlockDialog dialog = new DjUnlockDialog(context);
        dialog.show();//展示弹窗
        return dialog;
    }

    public DjUnlockDialog(Context context) {
        super(context);
        this.mContext = context;
    }

    /**
     * 绑定控件
     */
    @Override
    protected void initView() {
        super.initView();

        LogUtil.e("RedEnvelopeDialog-initView>>");
        ivCover = (ImageView) findViewById(R.id.ivCover);
        btnCancel = (ImageView) findViewById(R.id.btnCancel);
        tvUnLockCount = (TextView) findViewById(R.id.tvUnLockCount);
        flAd = (FrameLayout) findViewById(R.id.flAd);

        // OK only reports type 1 to the callback and, unlike close, does not dismiss the dialog.
        findViewById(R.id.llOk).setOnClickListener(v -> {
            if (onClickCallback != null) {
                onClickCallback.onClickType(1);
            }
        });
        btnCancel.setOnClickListener(v -> {
            DjUnlockDialog.this.dismiss();
        });

        // Resets the ad slot to transparent so a white background set by a reward doesn't stay
        // once the dialog is closed.
        setOnDismissListener(dialog -> {
            flAd.setBackgroundColor(Color.parseColor("#00000000"));
        });
    }

    /**
     * url is loaded into the cover with Glide; the close icon is revealed 3000 ms after each call.
     */
    public void setDate(String url, int count) {
        Glide.with(mContext).load(url).into(ivCover);
        new Handler().postDelayed(() -> btnCancel.setVisibility(View.VISIBLE), 3000);
        // Throws ClassCastException unless mContext is a FragmentActivity. The width passed is
        // flAd's current width, which is 0 until flAd has been laid out.
        NativeAdSdk.Companion.getInstance((FragmentActivity) mContext)
                .loadAd((FragmentActivity) mContext, "YOUR_NATIVE_AD_POS_ID", flAd,
                        flAd.getWidth(), ViewGroup.LayoutParams.MATCH_PARENT, new NativeAdListener() {
                    @Override
                    public void onRewardArrived(String videoId) {
                        super.onRewardArrived(videoId);
                        // The slot turns white only once the ad's reward event arrives; before
                        // that it keeps its layout background.
                        flAd.setBackgroundColor(Color.parseColor("#FFFFFF"));
                        AdManager.getInstance().callJs("set_information_Ad", videoId);
                    }
                });
    }

    @Override
    protected int getContentView() {
        return R.layout.dialog_dj_unlock;
    }

    @Override
    protected boolean isCenter() {
        return true;
    }
}
