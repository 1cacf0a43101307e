// Stand-in for the ad SDK's interstitial ad adapter type (ad network not available here).
package com.facebook.ads.internal.adapters;

public interface InterstitialAdapter extends AdAdapter {
}
