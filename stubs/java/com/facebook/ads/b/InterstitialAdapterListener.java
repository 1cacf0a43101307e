// Stand-in for the ad SDK's interstitial adapter listener (ad network not available here).
package com.facebook.ads.b;

public class InterstitialAdapterListener {
    InterstitialAdapterListener(AdController loader, InterstitialLoadTimeoutRunnable timeoutRunnable) {
    }
}
