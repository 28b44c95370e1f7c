// Stand-in for the WeChat open SDK (com.tencent.mm.opensdk), a sign-in and sharing service that is not rebuilt here: WeChat's answer.
package com.tencent.mm.opensdk.modelbase;

public abstract class BaseResp {
    public int errCode;

    public interface ErrCode {
        int ERR_OK = 0;
    }
}
