// Stand-in for the ad SDK's rewarded video adapter listener (ad network not available here).
package com.facebook.ads.b;

public class RewardedAdapterListener {
    RewardedAdapterListener(AdController loader) {
    }
}
