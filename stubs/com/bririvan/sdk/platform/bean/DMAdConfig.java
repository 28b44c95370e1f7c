// Stand-in for the Domob ad SDK parts of com.bririvan.sdk that no file of the project holds (an ad SDK, not rebuilt): see standin.AdStandIn.
package com.bririvan.sdk.platform.bean;

public class DMAdConfig {
    public final String codeId;
    public final String userId;

    public DMAdConfig(String codeId, String userId) {
        this.codeId = codeId;
        this.userId = userId;
    }
}
