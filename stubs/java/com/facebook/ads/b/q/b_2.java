// Stand-in for the ad SDK's ad placement types (ad network not available here).
package com.facebook.ads.b.q;

public enum b_2 {
    NATIVE,
    NATIVE_BANNER,
    INTERSTITIAL,
    BANNER,
    INSTREAM,
    REWARDED_VIDEO
}
