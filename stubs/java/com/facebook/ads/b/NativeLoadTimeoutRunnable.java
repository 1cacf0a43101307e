// Stand-in for the ad SDK's native load timeout task (ad network not available here).
package com.facebook.ads.b;

class NativeLoadTimeoutRunnable implements Runnable {
    NativeLoadTimeoutRunnable(AdController loader, com.facebook.ads.internal.adapters.B adapter, long startTime, com.facebook.ads.b.j.a_2 payload) {
    }

    @Override
    public void run() {
    }
}
