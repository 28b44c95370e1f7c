/* Stand-in for the JD ad SDK: no ad service here; answers each request from its input (see standin.AdStandIn). */
package com.jd.ad.sdk.nativead;

import com.jd.ad.sdk.dl.addata.JADMaterialData;
import com.jd.ad.sdk.dl.model.JADSlot;

import java.util.ArrayList;
import java.util.List;

import standin.AdStandIn;

public class JADNative {
    private final JADSlot slot;
    private final List<JADMaterialData> data = new ArrayList<>();

    public JADNative(JADSlot slot) { this.slot = slot; }

    public void loadAd(JADNativeLoadListener l) {
        AdStandIn.post(() -> {
            if (AdStandIn.noAd("jd")) { l.onLoadFailure(1001, "no ad"); return; }
            data.add(new JADMaterialData(slot.slotId));
            l.onLoadSuccess();
        });
    }

    public List<JADMaterialData> getDataList() { return data; }
    public JADSlot.Extra getJADExtra() { return data.isEmpty() ? null : new JADSlot.Extra(); }
}
