// Stand-in for the ad SDK's banner adapter listener (ad network not available here).
package com.facebook.ads.b;

public class BannerAdapterListener {
    BannerAdapterListener(AdController loader, BannerLoadTimeoutRunnable timeoutRunnable) {
    }
}
