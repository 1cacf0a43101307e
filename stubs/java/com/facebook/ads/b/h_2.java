// Stand-in for the ad SDK's next-adapter task (ad network not available here).
package com.facebook.ads.b;

class h_2 implements Runnable {
    h_2(m_2 loader) {
    }

    @Override
    public void run() {
    }
}
