// Stand-in for the ad SDK's ad response delivery task (ad network not available here).
package com.facebook.ads.b;

class AdResponseRunnable implements Runnable {
    AdResponseRunnable(AdController loader, com.facebook.ads.b.r.k response) {
    }

    @Override
    public void run() {
    }
}
