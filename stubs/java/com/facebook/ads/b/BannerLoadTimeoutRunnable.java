// Stand-in for the ad SDK's banner load timeout task (ad network not available here).
package com.facebook.ads.b;

class BannerLoadTimeoutRunnable implements Runnable {
    BannerLoadTimeoutRunnable(AdController loader, com.facebook.ads.internal.adapters.k adapter) {
    }

    @Override
    public void run() {
    }
}
