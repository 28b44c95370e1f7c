// Stand-in for the ToBid (WindMill) mediation SDK: what the host tells the app about the ad it serves.
package com.velrilio.sdk.models;

public class AdInfo {
    private final String networkName;
    private final String networkPlacementId;
    private String ecpm;

    public AdInfo(String networkName, String networkPlacementId, String eCPM) {
        this.networkName = networkName;
        this.networkPlacementId = networkPlacementId;
        this.ecpm = eCPM;
    }

    public String getNetworkName() { return networkName; }

    public String getNetworkPlacementId() { return networkPlacementId; }

    public String geteCPM() { return ecpm; }

    public void seteCPM(String eCPM) { this.ecpm = eCPM; }
}
