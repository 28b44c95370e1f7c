/*
 * Shows a reward dialog that reports the coins and money received, above a native ad container.
 * create builds and shows it. setContext then fills in the texts and requests the ad, so it
 * depends on the views found in initView. The receive button reports type 1, and the close button,
 * which appears after three seconds, reports type 2 through onClickCallback. Neither button
 * dismisses the dialog itself. The base dialog's dim alpha is overridden to 0 and isTop to true.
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

public class ShowCoinsDialog extends BaseDialog {


    private TextView toastText1;
    private TextView toastText2;
    private TextView happyReceiveTv;
    private TextView happyReceiveSecondTv;
    private TextView btnHappyReceive;
    private TextView happyReceiveThirdTv;
    private ImageView btnCancel;
    private FrameLayout layoutAd;

    public ShowCoinsDialog(Context context) {
        super(context);
    }

    @Override
    protected void initView() {
        super.initView();
        toastText1=findViewById(R.id.toast_text_1);
        toastText2=findViewById(R.id.toast_text_2);
        happyReceiveTv=findViewById(R.id.happy_receive_tv);
        happyReceiveSecondTv=findViewById(R.id.happy_receive_second_tv);
        btnHappyReceive=findViewById(R.id.btnHappyReceive);
        happyReceiveThirdTv=findViewById(R.id.happy_receive_third_tv);
        layoutAd=findViewById(R.id.layoutAd);
        btnCancel=findViewById(R.id.btnCancel);

        // The close button becomes visible three seconds after initView runs, posted on the
        // current thread's looper.
        new Handler().postDelayed(() -> {
            btnCancel.setVisibility(View.VISIBLE);

        }, 3000);

        btnHappyReceive.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (onClickCallback!=null){
                    onClickCallback.onClickType(1);
                }
            }
        });

        btnCancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (onClickCallback!=null){
                    onClickCallback.onClickType(2);
                }
            }
        });

    }

    public static ShowCoinsDialog create(Context context) {
        ShowCoinsDialog s = new ShowCoinsDialog(context);
        s.show();
        return s;
    }

    @Override
    protected int getContentView() {
        return R.layout.toast_layout;
    }


    /**
     * Returns 0 as the dim alpha for the base dialog.
     */
    @Override
    protected float setBackgroundDimAlpha() {
        return 0;
    }

    /**
     * Calling this before initView has assigned the views would fail on the first setText.
     */
    public void setContext(String money, String goldCoin, String beanCount,Context context){
        // beanCount fills the first toast line and the main amount, and goldCoin fills the second
        // toast line and the third line. Both are shown exactly as given.
        toastText1.setText("+"+beanCount+"金币");
        toastText2.setText("+"+goldCoin+"金币");
        happyReceiveTv.setText(beanCount);
        // money is divided by 1000 and shown with two decimals, so "1234" gives 1.23 and "500"
        // gives 0.50. A non-numeric string throws NumberFormatException and null throws
        // NullPointerException. The decimal separator follows the default locale.
        double v = Double.parseDouble(money) / 1000D;
        happyReceiveSecondTv.setText("获得"+String.format("%.2f", v)+"元");
        happyReceiveThirdTv.setText("获得"+goldCoin+"福袋金币");

        // context must be a FragmentActivity or the cast throws ClassCastException. When a reward
        // arrives, the ad container turns white and the message is passed to callJs under
        // set_information_Ad.
        NativeAdSdk.Companion.getInstance((FragmentActivity) context).loadAd(
                (FragmentActivity) context,
                "YOUR_NATIVE_AD_ID", layoutAd, layoutAd.getWidth(), -1, new NativeAdListener() {
                    @Override
                    public void onRewardArrived(String msg) {
                        super.onRewardArrived(msg);
                        layoutAd.setBackgroundColor(Color.parseColor("#FFFFFF"));
                        AdManager.getInstance().callJs("set_information_Ad", msg);
                    }
                }
        );
    }

    /**
     * Returns true for the base dialog's isTop flag.
     */
    @Override
    protected boolean isTop() {
        return true;
    }
}
