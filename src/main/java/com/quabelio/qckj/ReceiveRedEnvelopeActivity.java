/*
 * Shows a reward result screen built from intent extras: a "json" extra parsed into
 * RewardDialogBean, plus an optional avatar and name. onCreate binds the views, reads the extras
 * and then calls initData, which fills the header, coin count and amount, and wires the close and
 * withdraw buttons to JS callbacks through AdManager. Each onResume loads a native ad into llAd
 * and a banner into flAd, and shows an interstitial. Their reward callbacks are passed on through
 * EventBus or through JS.
 */
package com.quabelio.qckj;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.common.utils.AdManager;
import com.common.utils.ImageLoaderUtil;
import com.common.utils.JsonUtils;
import com.common.utils.StatusBarUtil;
import com.quabelio.qckj.ad.NativeAdSdk;
import com.quabelio.qckj.ad.listener.InsertScreenListener;
import com.quabelio.qckj.ad.listener.NativeAdListener;
import com.quabelio.qckj.bean.InsertScreenArrivedEvent;
import com.quabelio.qckj.bean.NativeArrivedEvent;
import com.quabelio.qckj.bean.RewardDialogBean;
import com.quabelio.qckj.utils.DensityUtil;
import com.quabelio.qckj.utils.InsertScreenAdUtils;

import org.greenrobot.eventbus.EventBus;

public class ReceiveRedEnvelopeActivity extends AppCompatActivity {
    private ImageView reHeadImg;
    private TextView reNameTv;
    private TextView reCoinsTv;
    private TextView reGetCoinsTv;
    private ImageView reKeepReceiveImg;
    /**
     * Set from the "json" extra in onCreate; initData reads its coin and sum fields, so it must be
     * assigned before initData runs.
     */
    RewardDialogBean rewardDialogBean;
    String avatar;
    String name;
    private TextView reGetBagCoins;
    private TextView toGoWithdrawMoney;
    LinearLayout llAd;
    private FrameLayout flAd;
    private TextView coin_text;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_receive_red_envelope);
        StatusBarUtil.immersive(this);
        reHeadImg = findViewById(R.id.re_head_img);
        reKeepReceiveImg = findViewById(R.id.re_keep_receive_iv);
        reNameTv = findViewById(R.id.re_name_tv);
        reCoinsTv = findViewById(R.id.re_coins_tv);
        reGetCoinsTv = findViewById(R.id.re_get_coins);
        reGetBagCoins = findViewById(R.id.re_get_bag_coins);
        toGoWithdrawMoney = findViewById(R.id.to_goWithdrawMoney);
        llAd = (LinearLayout)findViewById(R.id.llAd);
        flAd = (FrameLayout) findViewById(R.id.flAd);
        coin_text = (TextView) findViewById(R.id.coin_text);

        DensityUtil.startEnlargeHeart(reKeepReceiveImg);
        // Parsing and initData share one try block, so any exception stops filling at that point
        // and the screen stays open with the remaining views as the layout left them.
        try {
            rewardDialogBean = JsonUtils.toObject(getIntent().getStringExtra("json"), RewardDialogBean.class);

            avatar = getIntent().getStringExtra("avatar");
            name = getIntent().getStringExtra("name");
            initData();
        }catch (Exception e){

        }
    }
    @Override
    protected void onResume() {
        super.onResume();
        // Runs on every resume, so each return to this screen requests the ads again; the widths
        // are read at call time, and before the first layout pass getWidth() returns 0.
        NativeAdSdk.Companion.getInstance(ReceiveRedEnvelopeActivity.this).loadAd(ReceiveRedEnvelopeActivity.this, "NATIVE_AD_POS_ID", llAd, llAd.getWidth(), -1, new NativeAdListener() {
            @Override
            public void onRewardArrived(String trackKey) {
                super.onRewardArrived(trackKey);

                // Native ad rewards are posted as an EventBus event carrying trackKey, for any
                // registered subscriber.
                EventBus.getDefault().post(new NativeArrivedEvent(trackKey));
            }
        });
        Log.i("dbg", "onResume: 1");
        InsertScreenAdUtils.INSTANCE.showAd(ReceiveRedEnvelopeActivity.this, new InsertScreenListener() {
            @Override
            public void onRewardArrived(String trackKey) {
                super.onRewardArrived(trackKey);

                EventBus.getDefault().post(new InsertScreenArrivedEvent(trackKey));
            }
        });
        NativeAdSdk.Companion.getInstance(ReceiveRedEnvelopeActivity.this).loadAd(ReceiveRedEnvelopeActivity.this, "BANNER_AD_POS_ID", flAd, flAd.getWidth(), -1, new NativeAdListener() {
            @Override
            public void onRewardArrived(String trackKey) {
                super.onRewardArrived(trackKey);
                // Banner rewards go to JS with the trackKey instead of an EventBus event.
                AdManager.getInstance().callJs("set_show_banner_Ad ",trackKey);
            }
        });
    }
    private void initData() {
        // A null or empty extra hides the view instead of loading or showing blank content; the
        // name below works the same way.
        if (TextUtils.isEmpty(avatar)){
            reHeadImg.setVisibility(View.GONE);
        }else {
            ImageLoaderUtil.Companion.loadImage(reHeadImg, avatar);
        }
        if (TextUtils.isEmpty(name)){
            reNameTv.setVisibility(View.GONE);
        }else {
            reNameTv.setText(name);
        }


        // Tells the JS side the envelope closed before this activity finishes.
        reKeepReceiveImg.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                AdManager.getInstance().callJs("onRedEnvelopeClose", "");
                finish();
            }
        });

        // Exact string match: only "0" takes this branch, so "0.0" or "00" shows the unclaimed
        // coins and the bag line instead.
        if (TextUtils.equals(rewardDialogBean.getUnclaimed_coins(),"0")){
            reGetBagCoins.setVisibility(View.GONE);
            reCoinsTv.setText( rewardDialogBean.getBlessing_bag_coins()+"");
            coin_text.setText("福袋金币");
        }else {
            reCoinsTv.setText( rewardDialogBean.getUnclaimed_coins()+"");
            reGetBagCoins.setVisibility(View.VISIBLE);
            coin_text.setText("金币");
        }
        // The sum string is divided by 10000 and shown with two decimals, e.g. "12345" → 1.2345 →
        // "1.23"; a non-numeric sum throws and is swallowed by onCreate's catch.
        double sum = ((Double.parseDouble(rewardDialogBean.getSum()) )/ 10000);
        reGetCoinsTv.setText("获得金额" + String.format("%.2f", sum) + "元");
        // Set in both branches but only visible when unclaimed coins are not "0".
        reGetBagCoins.setText("获得" + rewardDialogBean.getBlessing_bag_coins() + "福袋金币");

        toGoWithdrawMoney.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // MainActivity is started before the JS callback. It is singleTask (manifest), so
                // the main screen that is already running comes back and this screen is closed.
                Intent intent = new Intent(ReceiveRedEnvelopeActivity.this, MainActivity.class);
                startActivity(intent);
                AdManager.getInstance().callJs("goWithdrawMoney", "");
            }
        });
    }
}
