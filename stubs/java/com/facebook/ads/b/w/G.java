// Stand-in for the ad SDK's rewarded end screen back-press callback (ad network not available here).
package com.facebook.ads.b.w;

import com.facebook.ads.AudienceNetworkActivity;

class G implements AudienceNetworkActivity.a_2 {
    final RewardedEndScreenView a;

    G(RewardedEndScreenView owner) {
        this.a = owner;
    }

    @Override
    public boolean a() {
        return !a.finished;
    }
}
