// Stand-in for the ad SDK's ad response delivery task (ad network not available here).
package com.facebook.ads.b;

class d_2 implements Runnable {
    d_2(m_2 loader, com.facebook.ads.b.r.k response) {
    }

    @Override
    public void run() {
    }
}
