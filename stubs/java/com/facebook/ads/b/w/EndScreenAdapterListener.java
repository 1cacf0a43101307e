// Stand-in for the ad SDK's rewarded end screen adapter listener (ad network not available here).
package com.facebook.ads.b.w;

public class EndScreenAdapterListener {
    final RewardedEndScreenView owner;

    EndScreenAdapterListener(RewardedEndScreenView owner) {
        this.owner = owner;
    }
}
