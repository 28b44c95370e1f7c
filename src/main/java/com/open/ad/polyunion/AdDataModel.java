/*
 * Parses one slot's mediation config from a JSON object into a Config of timeouts and one AdItem
 * per entry of the items array, in array order. Each item keeps a back-reference to this model so
 * that its slot id, ad type and Config can be read from the item alone. An item's config values
 * are final. Its load state (price, win flag, request id, ad id, creative urls) is mutable and is
 * reset by prepare before each load, then filled in from the network's answer. Many getters are
 * aliases that read the same field under different names.
 */
package com.open.ad.polyunion;

import com.open.ad.polyunion.bean.AdSource;

import org.json.JSONArray;
import org.json.JSONObject;

import java.util.ArrayList;
import java.util.List;
import java.util.UUID;

/**
 * The mediation config of one slot, as the Cloooud config server answers it: the slot's timeouts and its network
 * items (network, the network's slot, order, floor, price and bidding type). Each item also keeps its load state.
 */
public class AdDataModel {
    /**
     * The mediation slot's own id, read from "slotId". It differs from each item's adsourceId,
     * which is the network's slot.
     */
    public final String slotId;
    public final int adType;
    public final Config config;
    /**
     * Filled once by the constructor in array order. An entry's position sets its default
     * priority.
     */
    public final List<AdItem> items = new ArrayList<>();

    /** Timeouts in seconds (0 means the 2 s default) and the number of networks loaded together. */
    public static class Config {
        public final double timeout;
        public final double bidTimeout;
        /**
         * The number of entries in the items array, so 0 when the array is absent.
         */
        public final int adnCount;

        Config(JSONObject o, int adnCount) {
            timeout = o.optDouble("timeout", 0);
            // Falls back to timeout, not to a constant, so {"timeout":3} alone gives 3 for both.
            bidTimeout = o.optDouble("bidTimeout", timeout);
            this.adnCount = adnCount;
        }

        public double getTimeout() { return timeout; }
        /**
         * getTimeout and getTimeoutSeconds both return the same value. The same holds for the pair
         * that returns bidTimeout.
         */
        public double getTimeoutSeconds() { return timeout; }
        public double getBidTimeout() { return bidTimeout; }
        public double getFallbackTimeoutSeconds() { return bidTimeout; }
        public int getAdnCount() { return adnCount; }
    }

    public AdDataModel(JSONObject o) {
        slotId = o.optString("slotId");
        adType = o.optInt("adType");
        JSONArray a = o.optJSONArray("items");
        // A missing items array counts as zero items: the model is still built, with an empty list
        // and adnCount 0.
        int n = a == null ? 0 : a.length();
        // Config reads its timeouts from the top-level object, not from an items entry.
        config = new Config(o, n);
        // Index i is passed so that an item without "priority" gets i + 1. For example, the third
        // entry gets priority 3.
        for (int i = 0; i < n; i++) items.add(new AdItem(this, a.optJSONObject(i), i));
    }

    /**
     * One network of the slot. Bidding type 2 is a bidding item (its price comes from the network and must beat
     * the floor when bid mode is 1, client bidding); other items are waterfall items priced by the config.
     */
    public static class AdItem {
        public final AdDataModel model;
        /**
         * Built by handing the "source" string to AdSource.valueOf, so the string must name an
         * AdSource that valueOf accepts. An absent key is read as "".
         */
        public final AdSource source;
        public final String adsourceId;
        public final String appId;
        public final String token;
        /**
         * The configured price, which stays fixed. The mutable price is reset to it by prepare.
         */
        public final float configPrice;
        public final float floor;
        public final int biddingType;
        public final int bidMode;
        public final int priority;
        public final int weight;
        public final int adStyle;
        public final int adCount;
        public final int priceMode;
        public final boolean shake;
        public final int shakeLevel;
        public final boolean interactionDisabled;
        /**
         * Read from "competePrice" (default 0) and returned by the three getters getCompetePrice,
         * getMinEcpm and getHighestPrice.
         */
        public float competePrice;
        /**
         * Starts equal to adsourceId. setAdId may replace it, and prepare restores it.
         */
        public String adId;
        /**
         * Empty until prepare assigns a random UUID, unless setRequestId has set one first.
         */
        public String requestId = "";
        /**
         * Stays 0 after construction until prepare copies configPrice into it or setPrice/setEcpm
         * set it.
         */
        public float price;
        public boolean bidWin;
        public int bidStrategy;
        public String title;
        public String desc;
        public String imageUrl;
        public String picUrl;
        public String clickUrl;
        public String exposureUrl;
        public String creativeId;
        public String lossNoticeUrl;
        public String winNoticeUrl;
        public String trackId;
        public String creativeUrl;
        public String winUrl;
        public String lossUrl;
        public String noticeUrl;
        public String adKey;

        /**
         * Defaults when a key is absent: price, floor, competePrice and priceMode 0; bidding,
         * bidMode, weight, adStyle, adCount and shakeLevel 1; priority index + 1; both flags
         * false.
         */
        AdItem(AdDataModel model, JSONObject o, int index) {
            this.model = model;
            source = AdSource.valueOf(o.optString("source"));
            adsourceId = o.optString("adsourceId");
            appId = o.optString("appId");
            token = o.optString("token");
            configPrice = (float) o.optDouble("price", 0);
            floor = (float) o.optDouble("floor", 0);
            biddingType = o.optInt("bidding", 1);
            bidMode = o.optInt("bidMode", 1);
            priority = o.optInt("priority", index + 1);
            weight = o.optInt("weight", 1);
            adStyle = o.optInt("adStyle", 1);
            adCount = o.optInt("adCount", 1);
            priceMode = o.optInt("priceMode");
            shake = o.optBoolean("shake");
            shakeLevel = o.optInt("shakeLevel", 1);
            interactionDisabled = o.optBoolean("interactionDisabled");
            competePrice = (float) o.optDouble("competePrice", 0);
            adId = adsourceId;
        }

        /** Resets the load state before a request: a new request id, no win, the configured price. */
        public void prepare() {
            // A new id each call, so two loads of the same item never share a request id.
            requestId = UUID.randomUUID().toString();
            bidWin = false;
            // Restores the configured price, discarding a bid price that setPrice stored on an
            // earlier load.
            price = configPrice;
            adId = adsourceId;
        }

        public void prepareLoad() { prepare(); }

        public AdSource getPlatform() { return source; }
        public AdSource getSource() { return source; }
        public AdSource getAdnType() { return source; }
        public String getAdsourceId() { return adsourceId; }
        /**
         * Returns the network's slot id, whereas getGroupId and getPosId return the mediation slot
         * id of the model.
         */
        public String getSlotId() { return adsourceId; }
        public String getAdId() { return adId; }
        public void setAdId(String id) { adId = id; }
        public String getToken() { return token; }
        public String getBidToken() { return token; }
        public String getAppId() { return appId; }
        /**
         * getPrice and getEcpm read the mutable price, not configPrice. Before prepare runs they
         * return 0.
         */
        public float getPrice() { return price; }
        public float getEcpm() { return price; }
        public void setPrice(float p) { price = p; }
        public void setEcpm(float p) { price = p; }
        public int getBiddingType() { return biddingType; }
        public int getBidType() { return biddingType; }
        public int getBidMode() { return bidMode; }
        public int getBiddingMode() { return bidMode; }
        /**
         * getBidMode, getBiddingMode and getSettleType all return the same bidMode value.
         */
        public int getSettleType() { return bidMode; }
        public float getBidFloor() { return floor; }
        public float getFloorPrice() { return floor; }
        public float getCompetePrice() { return competePrice; }
        public float getMinEcpm() { return competePrice; }
        public float getHighestPrice() { return competePrice; }
        public void setBidWin(boolean b) { bidWin = b; }
        public void setBiddingWon(boolean b) { bidWin = b; }
        public void setBidWon(boolean b) { bidWin = b; }
        public int getPriceMode() { return priceMode; }
        public void setBidStrategy(int s) { bidStrategy = s; }
        /**
         * Every item of one model returns the same Config instance.
         */
        public Config getConfig() { return model.config; }
        public Config getGroupConfig() { return model.config; }
        public String getGroupId() { return model.slotId; }
        public String getPosId() { return model.slotId; }
        public int getLayer() { return priority; }
        public int getPriority() { return priority; }
        public int getWeight() { return weight; }
        public String getRequestId() { return requestId; }
        public int getAdType() { return model.adType; }
        /**
         * Returns biddingType, the same value as getBiddingType and getBidType.
         */
        public int getRequestType() { return biddingType; }
        public String getAdnId() { return adsourceId; }
        /**
         * Delegates to the source's getCode, so the code depends only on the AdSource value.
         */
        public int getAdnCode() { return source.getCode(); }
        public int getAdStyle() { return adStyle; }
        public int getAdCount() { return adCount; }
        public boolean isShakable() { return shake; }
        public boolean isShakeEnable() { return shake; }
        public int getShakeLevel() { return shakeLevel; }
        public boolean isSplashInteractionDisabled() { return interactionDisabled; }
        public void setTitle(String s) { title = s; }
        public void setDesc(String s) { desc = s; }
        public void setDescription(String s) { desc = s; }
        public void setImageUrl(String s) { imageUrl = s; }
        public void setPicUrl(String s) { picUrl = s; }
        public void setClickUrl(String s) { clickUrl = s; }
        public String getClickUrl() { return clickUrl; }
        public String getExposureUrl() { return exposureUrl; }
        public void setExposureUrl(String s) { exposureUrl = s; }
        public void setCreativeId(String s) { creativeId = s; }
        public void setRequestId(String s) { requestId = s; }
        public void setLossNoticeUrl(String s) { lossNoticeUrl = s; }
        public void setWinNoticeUrl(String s) { winNoticeUrl = s; }
        public String getWinNoticeUrl() { return winNoticeUrl; }
        public void setTrackId(String s) { trackId = s; }
        public String getTrackId() { return trackId; }
        /** The url pinged when the Cloooud ad shows: its win url. */
        public String getTrackUrl() { return winUrl; }
        public void setCreativeUrl(String s) { creativeUrl = s; }
        public void setWinUrl(String s) { winUrl = s; }
        public void setLossUrl(String s) { lossUrl = s; }
        public void setNoticeUrl(String s) { noticeUrl = s; }
        /**
         * These setters store creative and tracking data from the network's answer. prepare does
         * not clear them, so a value set on one load stays until it is set again.
         */
        public void setAdKey(String s) { adKey = s; }
    }
}
