// Stand-in for the ad SDK's ad callback types (ad network not available here).
package com.facebook.ads.core.callback;

public interface AdCallback {
    interface Listener {
    }
}
