/*
 * Collects exactly one answer per network item under a lock and reports a single outcome through
 * Result once the number of distinct answering items reaches the item count. answer() may be
 * called from any thread. The answered set drops repeats, so a second callback for the same item
 * can neither count twice nor end the auction a second time.
 */
package com.open.ad.polyunion.view;

import com.open.ad.polyunion.AdDataModel.AdItem;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

/**
 * Picks the ad of a slot: every network item answers once (the first answer counts); when all have answered, the
 * loaded ad with the highest eCPM wins, the earlier item on a tie (waterfall items carry their configured price,
 * bidding items the network's price that beat the floor). With no loaded ad the slot fails with every message.
 */
final class Auction {
    interface Result {
        void won(AdItem item, Object ad, List<Object> losers);

        void failed(String msg);
    }

    final List<AdItem> items;
    final Result result;
    final Set<AdItem> answered = new HashSet<>();
    final List<Object> ads = new ArrayList<>();
    final StringBuilder msgs = new StringBuilder();
    AdItem best;
    Object bestAd;

    Auction(List<AdItem> items, Result result) {
        this.items = items;
        this.result = result;
        // An empty item list fails at once, because answer() could never reach the item count.
        if (items.isEmpty()) result.failed("40006 no network for this slot");
    }

    synchronized void answer(AdItem item, Object ad, String msg) {
        if (!answered.add(item)) return;
        if (ad != null) {
            ads.add(ad);
            // Tie example: items A and B both at eCPM 5, with B answering first, so best is B.
            // When A answers, the eCPMs are equal and A's index 0 is below B's 1, so A replaces B.
            if (best == null || item.getEcpm() > best.getEcpm() || item.getEcpm() == best.getEcpm() && items.indexOf(item) < items.indexOf(best)) {
                best = item;
                bestAd = ad;
            }
        } else {
            msgs.append(msgs.length() == 0 ? "" : "; ").append(item.getSource().getName()).append(": ").append(msg);
        }
        if (answered.size() < items.size()) return;
        if (best == null) {
            result.failed(msgs.toString());
            return;
        }
        best.setBidWin(true);
        // The winner's ads are taken out, so losers holds only the other loaded ads.
        ads.remove(bestAd);
        result.won(best, bestAd, ads);
    }
}
