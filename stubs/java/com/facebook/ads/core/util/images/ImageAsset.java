// Stand-in for the ad SDK's bundled images (ad network not available here).
package com.facebook.ads.core.util.images;

public enum ImageAsset {
    IC_AD_CHOICES
}
