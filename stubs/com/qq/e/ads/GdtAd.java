/* Stand-in for the GDT (Tencent ads) SDK: no ad service here; answers each request from its input (see standin.AdStandIn). */
package com.qq.e.ads;

import com.qq.e.comm.compliance.DownloadConfirmListener;

import standin.AdStandIn;

/** What every GDT ad object of the stand-in shares: its slot, price and bidding notices. */
public class GdtAd {
    public final String posId;
    public int bidEcpm = -1;
    public Boolean won;
    public DownloadConfirmListener confirmListener;

    public GdtAd(String posId) {
        this.posId = posId;
    }

    public int getECPM() {
        return AdStandIn.cents("gdt");
    }

    public String getECPMLevel() {
        return String.valueOf(getECPM());
    }

    public void setBidECPM(int price) {
        bidEcpm = price;
    }

    /**
     * Only records the outcome here; the real SDK reports the win or loss notice to its ad server.
     */
    public void sendWinNotification(int price) {
        won = true;
    }

    public void sendLossNotification(int price, int reason, String winner) {
        won = false;
    }

    public void setDownloadConfirmListener(DownloadConfirmListener l) {
        confirmListener = l;
    }

    public static boolean noAd() {
        return AdStandIn.noAd("gdt");
    }
}
