// Stand-in for the ad SDK's ad error delivery task (ad network not available here).
package com.facebook.ads.b;

class f_2 implements Runnable {
    f_2(m_2 loader, com.facebook.ads.b.q.c_2 error) {
    }

    @Override
    public void run() {
    }
}
