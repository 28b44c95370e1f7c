// Stand-in for the WeChat open SDK (com.tencent.mm.opensdk), a sign-in and sharing service that is not rebuilt here: a share request: a message for a chat or the timeline.
package com.tencent.mm.opensdk.modelmsg;

import com.tencent.mm.opensdk.modelbase.BaseReq;

public final class SendMessageToWX {
    private SendMessageToWX() {}

    public static class Req extends BaseReq {
        public WXMediaMessage message;
        public int scene;
    }
}
