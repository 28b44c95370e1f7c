package com.wm.tobid;

import com.github.megatronking.stringfog.Base64;
import com.wangmai.appsdkdex.crypt.WMStringFogImpl;

public abstract class StringFogDecoder {
    
    private static final WMStringFogImpl decryptor = new WMStringFogImpl();
    
    public static String decrypt(String data, String key){
        return decryptor.decrypt(Base64.decode(data, Base64.DEFAULT), Base64.decode(key, Base64.DEFAULT));
    }
}
