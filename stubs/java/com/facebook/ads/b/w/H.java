// Stand-in for the ad SDK's rewarded end screen adapter listener (ad network not available here).
package com.facebook.ads.b.w;

public class H {
    final RewardedEndScreenView a;

    H(RewardedEndScreenView owner) {
        this.a = owner;
    }
}
