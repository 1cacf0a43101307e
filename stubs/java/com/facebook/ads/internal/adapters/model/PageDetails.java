// Stand-in for the ad SDK's advertiser page data (ad network not available here).
package com.facebook.ads.internal.adapters.model;

public interface PageDetails {
    String getIconUrl();

    String getName();

    String getSubtitle();
}
