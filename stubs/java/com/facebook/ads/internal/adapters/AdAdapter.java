// Stand-in for the ad SDK's ad adapter type (ad network not available here).
package com.facebook.ads.internal.adapters;

public interface AdAdapter {
    void onDestroy();
}
