// Stand-in for the WeChat open SDK (com.tencent.mm.opensdk), a sign-in and sharing service that is not rebuilt here: a request to WeChat.
package com.tencent.mm.opensdk.modelbase;

public abstract class BaseReq {
    public String transaction;
}
