/*
 * Describes one carousel card by its position, the total card count and its model. It also yields
 * tracking parameters with both numbers as decimal strings.
 */
package com.facebook.ads.interstitial.view.carousel;

import com.facebook.ads.internal.adapters.model.CardModel;

import java.util.HashMap;
import java.util.Map;

public class CardInfo {
    private final int index;
    private final int count;
    private final CardModel adData;

    CardInfo(int index, int count, CardModel adData) {
        this.index = index;
        this.count = count;
        this.adData = adData;
    }

    /**
     * A new map on each call; index 2 of 5 gives cardind=2 and cardcnt=5.
     */
    public Map<String, String> getTrackingParams() {
        Map<String, String> trackingParams = new HashMap<>();
        trackingParams.put("cardind", "" + index);
        trackingParams.put("cardcnt", "" + count);

        return trackingParams;
    }

    public int getIndex() {
        return index;
    }

    public CardModel getAdData() {
        return adData;
    }
}
