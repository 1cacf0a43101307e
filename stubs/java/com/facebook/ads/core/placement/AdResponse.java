// Stand-in for the ad SDK's placement response (ad network not available here).
package com.facebook.ads.core.placement;

public interface AdResponse {
    AdPlacement getPlacement();
}
