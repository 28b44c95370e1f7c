// Stand-in for the Wangmai ad SDK (com.wangmai, not served by any registry): plain ad objects answered from the request, see standin.AdStandIn.
// It decodes nothing: every hidden string of the adapters stays empty.
package com.wangmai.appsdkdex.crypt;

public class WMStringFogImpl {
    public String decrypt(byte[] data, byte[] key) {
        return "";
    }
}
