// Stand-in for the ad SDK's interstitial load timeout task (ad network not available here).
package com.facebook.ads.b;

class a_2 implements Runnable {
    a_2(m_2 loader, com.facebook.ads.internal.adapters.x adapter) {
    }

    @Override
    public void run() {
    }
}
