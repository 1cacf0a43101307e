// Stand-in for the ad SDK's rewarded video adapter listener (ad network not available here).
package com.facebook.ads.internal.adapters;

import com.facebook.ads.AdError;

public interface RewardedVideoAdapterListener {
    void onRewardedVideoLoaded(RewardedVideoAdapter adapter);

    void onRewardedVideoError(RewardedVideoAdapter adapter, AdError error);

    void onRewardedVideoPlaybackStarted(RewardedVideoAdapter adapter);

    void onRewardedVideoImpression(RewardedVideoAdapter adapter);

    void onRewardedVideoViewed(RewardedVideoAdapter adapter);

    void onRewardedVideoEnded(RewardedVideoAdapter adapter);

    void onRewardedVideoCompleted();

    void onRewardedVideoClosed();

    void onAdClosed(RewardedVideoAdapter adapter);
}
