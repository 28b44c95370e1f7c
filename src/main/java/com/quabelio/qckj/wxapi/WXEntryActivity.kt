/*
 * Receives WeChat's results and rebroadcasts only the successful ones on the default EventBus. The
 * activity exists just to hand its intent to the SDK's handler: onCreate handles it and finishes
 * at once, while onNewIntent covers a delivery to an instance still alive. Requests that WeChat
 * sends are ignored.
 */
package com.quabelio.qckj.wxapi

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import com.common.event.WxLoginCallbackBean
import com.common.event.WxPayLoginCallbackBean
import com.tencent.mm.opensdk.modelbase.BaseReq
import com.tencent.mm.opensdk.modelbase.BaseResp
import com.tencent.mm.opensdk.modelbiz.WXLaunchMiniProgram
import com.tencent.mm.opensdk.modelmsg.SendAuth
import com.tencent.mm.opensdk.openapi.IWXAPIEventHandler
import com.tencent.mm.opensdk.openapi.WXAPIFactory
import org.greenrobot.eventbus.EventBus

/**
 * The screen WeChat opens with its answer (it looks for <applicationId>.wxapi.WXEntryActivity).
 * A sign-in (SendAuth, sent by WxUtils.login) is handed on as WxPayLoginCallbackBean(code); a
 * mini-program's answer (sent by WxUtils.openWxWeb for the page's wx_login) as
 * WxLoginCallbackBean(extMsg). MainActivity subscribes to both.
 */
class WXEntryActivity : Activity(), IWXAPIEventHandler {
    /**
     * Created on first use, when the activity already has its context.
     */
    private val api by lazy { WXAPIFactory.createWXAPI(this, "YOUR_WX_APP_ID") }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        api.handleIntent(intent, this)
        // Finishing right after the hand-off keeps this screen from staying on top.
        finish()
    }

    override fun onNewIntent(intent: Intent) {
        super.onNewIntent(intent)
        // Keeps getIntent current for the new delivery.
        setIntent(intent)
        api.handleIntent(intent, this)
    }

    override fun onReq(req: BaseReq) {}

    override fun onResp(resp: BaseResp) {
        // Any non-OK errCode, such as a user cancel or denial, ends here, so subscribers only ever
        // hear of success.
        if (resp.errCode != BaseResp.ErrCode.ERR_OK) return
        // Other successful response types post nothing; a missing extMsg is posted as an empty
        // string.
        when (resp) {
            is SendAuth.Resp -> EventBus.getDefault().post(WxPayLoginCallbackBean(resp.code))
            is WXLaunchMiniProgram.Resp -> EventBus.getDefault().post(WxLoginCallbackBean(resp.extMsg ?: ""))
        }
    }
}
