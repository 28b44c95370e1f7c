/*
 * Shows a red-envelope popup that fills an avatar and name, fetches a remote config to show a
 * maximum reward amount, and loads a native ad into the dialog's ad frame. The host Context is
 * cast to BaseWebActivity for JavaScript callbacks and the ad SDK, and to Activity for UI-thread
 * posting, so it has to be one. setData reads the views that initView assigns, so it relies on
 * initView having run first. A tap on the open area goes to onClickCallback as type 1, while the
 * cancel button closes the dialog and notifies the web page.
 */
package com.quabelio.qckj.pop;

import android.app.Activity;
import android.content.Context;
import android.graphics.Color;
import android.os.Handler;
import android.text.TextUtils;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.common.utils.ImageLoaderUtil;
import com.common.utils.JsonUtils;
import com.common.utils.LogUtil;
import com.quabelio.qckj.BaseWebActivity;
import com.quabelio.qckj.R;
import com.quabelio.qckj.ad.NativeAdSdk;
import com.quabelio.qckj.ad.listener.NativeAdListener;
import com.common.utils.HttpUtil;
import com.quabelio.qckj.utils.DensityUtil;

import java.util.HashMap;
import java.util.Map;

public class RedEnvelopeDialog extends BaseDialog{
    ImageView headImg;
    TextView whoseRedTv;
    TextView tv_default_lingqu_min;
    TextView tv_price;
    FrameLayout flAd;
    /**
     * Kept from the constructor and cast in callbacks, so a context of any other type throws
     * ClassCastException there.
     */
    private Context mContext;

    /**
     * Shows the dialog at once and hands it back so the caller can pass avatar and name through
     * setData.
     */
    public static RedEnvelopeDialog create(Context context){
        RedEnvelopeDialog dialog = new RedEnvelopeDialog(context);
        dialog.show();
        return dialog;
    }

    public RedEnvelopeDialog (Context context) {
        super(context);
        mContext = context;
    }

    @Override
    protected void initView() {
        super.initView();
        LogUtil.e("RedEnvelopeDialog-initView>>");
        headImg = (ImageView)findViewById(R.id.head_img);
        whoseRedTv = (TextView)findViewById(R.id.whose_red_tv);

        ConstraintLayout openTheRedLayout = (ConstraintLayout)findViewById(R.id.open_the_red_rl);
        ImageView btnCancel = findViewById(R.id.btnCancel);
        ImageView openView = findViewById(R.id.open_view);
        tv_default_lingqu_min = findViewById(R.id.tv_default_lingqu_min);
        tv_price = findViewById(R.id.tv_price);
        flAd = findViewById(R.id.flAd);
        DensityUtil.startEnlargeHeart(openView);

        // Only reports click type 1; with no onClickCallback set, the tap does nothing and the
        // dialog stays open.
        openTheRedLayout.setOnClickListener(view->{

            if (onClickCallback != null){
                onClickCallback.onClickType(1);
            }
        });
        btnCancel.setOnClickListener(new android.view.View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Closes first, then tells the page through callJs that the envelope was closed,
                // with an empty argument.
                dismiss();
                ((BaseWebActivity)mContext).callJs("onRedEnvelopeClose","");
            }
        });
        // new Handler() binds to the calling thread's Looper, so initView must run on a thread
        // that has one, normally the main thread.
        new Handler().postDelayed(()->{
            btnCancel.setVisibility(android.view.View.VISIBLE);//3秒过后按钮显示。
        },3000);
        // Resets the ad frame to transparent, undoing the white background set when the ad reward
        // arrives.
        setOnDismissListener(dialog -> {
            flAd.setBackgroundColor(Color.parseColor("#00000000"));
        });
    }

    /**
     * An empty URL or name hides its view instead of loading it. Then the config request and the
     * ad load both start without waiting for each other.
     */
    public void setData(String headImgUrl,String userName){
        LogUtil.e("RedEnvelopeDialog-setData>>"+headImgUrl+","+userName +","+(headImg == null));
        if(TextUtils.isEmpty(headImgUrl)){
            headImg.setVisibility(android.view.View.INVISIBLE);
        }else{
            ImageLoaderUtil.Companion.loadAvatar(headImg,headImgUrl);
        }
        if(TextUtils.isEmpty(userName)){
            whoseRedTv.setVisibility(android.view.View.INVISIBLE);
        }else{
            whoseRedTv.setText(userName +"的红包");
        }
        request();
        // The width comes from flAd's current width, which Android reports as 0 before the frame
        // is laid out; -1 is passed as the height.
        NativeAdSdk.Companion.getInstance((BaseWebActivity) mContext).loadAd((BaseWebActivity) mContext, "YOUR_NATIVE_AD_PLACEMENT_ID", flAd, flAd.getWidth(), -1,
            new NativeAdListener() {
                @Override
                public void onRewardArrived(String args) {
                    super.onRewardArrived(args);
                    // When the ad SDK reports its reward, the frame turns white and the page
                    // receives the reward arguments through set_information_Ad.
                    flAd.setBackgroundColor(Color.parseColor("#FFFFFF"));
                    ((BaseWebActivity) mContext).callJs("set_information_Ad",args);
                }
            }
        );
    }

    /**
     * Sends an empty parameter map; a failure or an empty body leaves both amount views as they
     * were.
     */
    void request(){
        Map<String, String> params = new HashMap<>();
        HttpUtil.getInstance(getContext()).doGetParameter("https://config.example/api/config/openOut", params, new HttpUtil.OkHttpCallBackListener() {
            @Override
            public void success(String data) {
                try {
                    LogUtil.e("RedEnvelopeDialog-success>>" + data);
                    if (TextUtils.isEmpty(data)) {
                        return;
                    }
                    ((Activity) (mContext)).runOnUiThread(() -> {
                        ResultBean bean = (ResultBean) JsonUtils.toObject(data, ResultBean.class);
                        // Only status 200 with a non-null data block updates the views.
                        if (bean.code == 200) {
                            if (bean.data != null) {
                                // With low_adv_coins_max "15000", the first view shows 15000 and
                                // the price line shows 1.5, since 15000 / 10000.00 is 1.5.
                                int money = Integer.parseInt(bean.data.low_adv_coins_max);
                                tv_default_lingqu_min.setText(money + "");
                                tv_price.setText("最高获得金额" + removeTrailingZeros(money / 10000.00) + "元");
                            }
                        }
                    });
                } catch (Exception e) {
                }
            }

            @Override
            public void failure(Exception e) {

            }
        });
    }

    /**
     * Whole values print without decimals (2.0 gives "2"), others use Double's default text (1.5
     * stays "1.5"), and any negative value becomes "0".
     */
    String removeTrailingZeros(double value) {
        if(value < 0){
            return "0";
        }
        // The cast truncates toward zero, so the equality holds only when value is already whole
        // and within long range.
        long longValue = (long) value;
        if (value == longValue) {
            return String.format("%d", longValue); // 如果是整数，则显示为整数
        } else {
            return String.format("%s", value); // 否则，保留原始格式
        }
    }

    @Override
    protected int getContentView() {
        return R.layout.dialog_red_envelope;
    }
    /**
     * Shape of the config response mapped by JsonUtils; only code, data and low_adv_coins_max are
     * read in this dialog.
     */
    class ResultBean {
        public int code;
        public String msg;
        public DataModel data;

        public static class DataModel {
            public String is_obstacle;
            public String min_version;
            public String is_simulator;
            public String is_develop_mode;
            public String is_check_version;//是否检测版本
            public String default_lingqu_min;
            public String is_check_vpn;
            public String is_check_sim;
            public String is_check_hook;
            public String is_check_mi;
            public String is_check_root;
            public String is_check_photo;//是否检测有没有照相设备
            public String low_adv_coins_max;//领取金额
        }
    }
}
