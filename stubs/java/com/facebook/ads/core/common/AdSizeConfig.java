// Stand-in for the ad SDK's ad size setting (ad network not available here).
package com.facebook.ads.core.common;

public class AdSizeConfig {
    private final InternalAdSize adSize;

    AdSizeConfig(InternalAdSize adSize) {
        this.adSize = adSize;
    }
}
