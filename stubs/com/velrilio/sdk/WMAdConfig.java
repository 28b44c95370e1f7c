// Stand-in for the ToBid (WindMill) mediation SDK: the start settings.
package com.velrilio.sdk;

public class WMAdConfig {
    private final WMCustomController customController;

    public WMAdConfig(WMCustomController customController) { this.customController = customController; }

    public WMCustomController getCustomController() { return customController; }
}
