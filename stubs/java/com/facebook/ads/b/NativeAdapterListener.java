// Stand-in for the ad SDK's native adapter listener (ad network not available here).
package com.facebook.ads.b;

public class NativeAdapterListener {
    NativeAdapterListener(AdController loader, NativeLoadTimeoutRunnable timeoutRunnable, long startTime, com.facebook.ads.b.j.a_2 payload) {
    }
}
