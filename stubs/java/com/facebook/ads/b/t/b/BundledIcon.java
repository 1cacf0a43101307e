// Stand-in for the ad SDK's bundled icons (ad network not available here).
package com.facebook.ads.b.t.b;

public enum BundledIcon {
    CHECKMARK,
    SETTINGS,
    INTERSTITIAL_CLOSE,
    BACK_ARROW,
    REPORT_AD,
    HIDE_AD,
    INTERSTITIAL_AD_CHOICES
}
