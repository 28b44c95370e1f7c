/*
 * Wraps WeChat SDK calls for launching a mini program and for login by authorization code. login
 * sends a SendAuth request through the api field, which is created once and kept so that
 * unRegister later releases the same instance. The caller then passes the code WeChat returns to
 * getUserInfo, which exchanges it for an openid and access token and chains into _getUserInfo.
 * Every outcome, success or failure, reaches the caller as a single string through
 * OnWxLoginListener.
 */
package com.quabelio.qckj.utils;

import android.app.Activity;
import android.text.TextUtils;
import android.widget.Toast;

import com.common.utils.ApiUtils;
import com.quabelio.qckj.bean.WxLoginParams;
import com.tencent.mm.opensdk.modelbiz.WXLaunchMiniProgram;
import com.tencent.mm.opensdk.modelmsg.SendAuth;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

import org.json.JSONObject;

public class WxUtils {
    private IWXAPI api;

    public void openWxWeb(Activity context, WxLoginParams params){
        IWXAPI wxapi = WXAPIFactory.createWXAPI(context,"YOUR_WX_APP_ID");
        WXLaunchMiniProgram.Req req = new WXLaunchMiniProgram.Req();
        // A null params still sends the request, with none of its fields set.
        if(params!=null){
            req.userName = params.getUserName();          // 填小程序原始id
            req.path = params.getPath();       //拉起小程序页面的可带参路径，不填默认拉起小程序首页
            Integer type = params.getType();
            // Type mapping: null, or any value other than 0 or 1, gives the release build (0); 0
            // gives the test build and 1 the preview build. For example, type 2 falls to the last
            // else and opens the release version.
            if(type==null){
                req.miniprogramType = 0; // 正式版
            }else{
                if(type==0){
                    req.miniprogramType = WXLaunchMiniProgram.Req.MINIPROGRAM_TYPE_TEST;
                }else if(type==1){
                    req.miniprogramType = WXLaunchMiniProgram.Req.MINIPROGRAM_TYPE_PREVIEW;
                }else{
                    req.miniprogramType = 0; // 正式版
                }
            }
        }
        wxapi.sendReq(req);
    }
    public void login(Activity activity) {
        // The instance is created lazily and reused, so repeated logins register the same object
        // that unRegister releases.
        if (api == null) {
            api = WXAPIFactory.createWXAPI(activity, "YOUR_WX_APP_ID");
        }
        api.registerApp("YOUR_WX_APP_ID");
        if (!api.isWXAppInstalled()){
            Toast.makeText(activity,"请安装微信",Toast.LENGTH_SHORT).show();
            return;
        }
        SendAuth.Req req = new SendAuth.Req();
        req.scope = "snsapi_userinfo";
        // OAuth returns state unchanged in the auth response, so the package name can be compared
        // there.
        req.state = activity.getPackageName();
        api.sendReq(req);
    }
    public void unRegister() {
        if (api != null) {
            api.unregisterApp();
        }
    }
    public interface OnWxLoginListener {
        void onLogin(String s);
    }
    /**
     * First step of the code exchange. The listener gets the raw response if the request fails. If
     * both openid and access_token are non-empty, it gets the result of _getUserInfo. Otherwise it
     * gets a prefixed error string, or the exception message for a body that is not valid JSON.
     */
    public void getUserInfo(String code, OnWxLoginListener listener) {
        String url = "https://api.weixin.qq.com/sns/oauth2/access_token?appid=YOUR_WX_APP_ID&secret=YOUR_WX_APP_SECRET&code=" + code + "&grant_type=authorization_code";
        ApiUtils.get(url, (boolean success, String response) -> {
            if (!success) {
                listener.onLogin(response);
                return;
            }
            try {
                JSONObject jEntity = new JSONObject(response);
                String openid = jEntity.optString("openid");
                String accessToken = jEntity.optString("access_token");
                // optString returns an empty string for a missing key, so an absent field is
                // caught here by isEmpty rather than by an exception.
                if(!TextUtils.isEmpty(openid) && !TextUtils.isEmpty(accessToken)) {
                    _getUserInfo(openid, accessToken, listener);
                }else{
                    listener.onLogin("错误：openid/access_token为空：" + response);
                }
            } catch (Exception e) {
                listener.onLogin("错误：" + e.getMessage());
            }
        });
    }
    /**
     * Both branches hand the raw response to the listener, so the caller must tell the user-info
     * JSON apart from error text by its content.
     */
    void _getUserInfo(String openid, String accessToken, OnWxLoginListener listener) {
        String url = "https://api.weixin.qq.com/sns/userinfo?access_token=" + accessToken + "&openid=" + openid;
        ApiUtils.get(url, (boolean success, String response) -> {
            if (!success) {
                listener.onLogin(response);
                return;
            }
            listener.onLogin(response);
        });
    }

    /**
     * Holds the userinfo response fields, named exactly as their JSON keys. Being a non-static
     * inner class, an instance needs an enclosing WxUtils.
     */
    public class WxUserInfo {
        public String openid;
        public String nickname;
        public int sex;
        public String province;
        public String city;
        public String country;
        public String headimgurl;
        public String unionid;
    }

    /**
     * Holds the access_token response fields, named as their JSON keys, including errcode and
     * errmsg for error replies.
     */
    public class WxResult {
        public String access_token;
        public int expires_in;
        public String refresh_token;
        public String openid;
        public String scope;
        public String unionid;
        public int errcode;
        public String errmsg;
    }
}
