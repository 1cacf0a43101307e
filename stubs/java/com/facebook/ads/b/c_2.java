// Stand-in for the ad SDK's native load timeout task (ad network not available here).
package com.facebook.ads.b;

class c_2 implements Runnable {
    c_2(m_2 loader, com.facebook.ads.internal.adapters.B adapter, long startTime, com.facebook.ads.b.j.a_2 payload) {
    }

    @Override
    public void run() {
    }
}
