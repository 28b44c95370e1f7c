/*
 * Launches a WeChat mini program by filling a launch request with the given original ID, path and
 * type, then sending it through an API instance created for appId. If sendReq returns false, a
 * short failure toast is shown.
 */
package com.common

import android.content.Context
import com.blankj.utilcode.util.ToastUtils
import com.tencent.mm.opensdk.modelbiz.WXLaunchMiniProgram
import com.tencent.mm.opensdk.openapi.WXAPIFactory

object WXMiniProgramHelper {
    /**
     * 启动微信小程序
     * @param userName 小程序的原始ID（例如 gh_xxxxxxxxx）
     * @param path 小程序的路径（可选，例如 pages/index/index）
     * @param miniProgramType 小程序类型：0-正式版，1-测试版，2-体验版
     */
    fun launchMiniProgram(context: Context, appId: String, userName: String, path: String, miniProgramType: Int = 0) {
        val wxApi = WXAPIFactory.createWXAPI(context, appId)
        val req = WXLaunchMiniProgram.Req()
        req.userName = userName
        req.path = path // 这里可以传一个跳转路径
        req.miniprogramType = miniProgramType // 0-正式版，1-测试版，2-体验版
        val sent = wxApi.sendReq(req)
        if (!sent) {
            ToastUtils.showShort("启动微信小程序失败，请检查配置信息")
        }
    }
}
