// Stand-in for the ad SDK's rewarded end screen back-press callback (ad network not available here).
package com.facebook.ads.b.w;

import com.facebook.ads.AudienceNetworkActivity;

class EndScreenBackButtonCallback implements AudienceNetworkActivity.a_2 {
    final RewardedEndScreenView owner;

    EndScreenBackButtonCallback(RewardedEndScreenView owner) {
        this.owner = owner;
    }

    @Override
    public boolean a() {
        return !owner.finished;
    }
}
