/* Stand-in for the JD ad SDK: no ad service here; answers each request from its input (see standin.AdStandIn). */
package com.jd.ad.sdk.dl.addata;

import java.util.ArrayList;
import java.util.List;

public class JADMaterialData {
    private final String slotId;

    public JADMaterialData(String slotId) { this.slotId = slotId; }

    public String getTitle() { return "jd ad " + slotId; }
    public String getDescription() { return "jd ad"; }
    public List<String> getImageUrls() { return new ArrayList<>(); }
}
