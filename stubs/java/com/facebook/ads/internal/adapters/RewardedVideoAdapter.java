// Stand-in for the ad SDK's rewarded video ad adapter type (ad network not available here).
package com.facebook.ads.internal.adapters;

public interface RewardedVideoAdapter extends AdAdapter {
}
