// Stand-in for the ad SDK's next-adapter task (ad network not available here).
package com.facebook.ads.b;

class NextAdapterRunnable implements Runnable {
    NextAdapterRunnable(AdController loader) {
    }

    @Override
    public void run() {
    }
}
