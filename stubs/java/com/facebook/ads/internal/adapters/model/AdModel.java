// Stand-in for the ad SDK's interstitial ad data (ad network not available here).
package com.facebook.ads.internal.adapters.model;

import java.util.List;

public interface AdModel {
    String getViewabilityConfig();

    List<CardModel> getCards();

    String getToken();

    String getReportUrl();
}
