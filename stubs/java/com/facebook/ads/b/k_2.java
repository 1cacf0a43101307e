// Stand-in for the ad SDK's banner load timeout task (ad network not available here).
package com.facebook.ads.b;

class k_2 implements Runnable {
    k_2(m_2 loader, com.facebook.ads.internal.adapters.k adapter) {
    }

    @Override
    public void run() {
    }
}
