// Stand-in for the ad SDK's interstitial load timeout task (ad network not available here).
package com.facebook.ads.b;

class InterstitialLoadTimeoutRunnable implements Runnable {
    InterstitialLoadTimeoutRunnable(AdController loader, com.facebook.ads.internal.adapters.x adapter) {
    }

    @Override
    public void run() {
    }
}
