// Stand-in for the ad SDK's ad error delivery task (ad network not available here).
package com.facebook.ads.b;

class AdErrorRunnable implements Runnable {
    AdErrorRunnable(AdController loader, com.facebook.ads.b.q.c_2 error) {
    }

    @Override
    public void run() {
    }
}
