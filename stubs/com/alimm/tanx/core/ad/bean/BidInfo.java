/* Stand-in for the Tanx ad SDK: no ad service here; answers each request from its input (see standin.AdStandIn). */
package com.alimm.tanx.core.ad.bean;

/** The bid of one ad: its price in cents and its creative. */
public class BidInfo {
    public static class CreativeItem {
        private final String pid;

        CreativeItem(String pid) { this.pid = pid; }

        public String getTitle() { return "tanx ad " + pid; }
        public String getImageUrl() { return ""; }
        public String getDescription() { return "tanx ad"; }
    }

    private final CreativeItem item;

    public BidInfo(String pid) { item = new CreativeItem(pid); }

    public long getBidPrice() { return standin.AdStandIn.cents("tanx"); }
    public CreativeItem getCreativeItem() { return item; }
    public CreativeItem getMaterialBean() { return item; }
}
