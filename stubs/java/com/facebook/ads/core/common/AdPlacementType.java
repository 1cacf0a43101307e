// Stand-in for the ad SDK's ad placement types (ad network not available here).
package com.facebook.ads.core.common;

public enum AdPlacementType {
    BANNER
}
