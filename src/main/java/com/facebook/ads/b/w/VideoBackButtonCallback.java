package com.facebook.ads.b.w;

import com.facebook.ads.AudienceNetworkActivity;

/**
 * Activity callback that returns true until the owner has ended its video
 */
class VideoBackButtonCallback implements AudienceNetworkActivity.a_2 {

  final RewardedVideoView owner;

  VideoBackButtonCallback(RewardedVideoView owner) {
    this.owner = owner;
  }

  @Override
  public boolean a() {
    // Returns false once the owner has set videoEnded.
    return !owner.videoEnded;
  }
}
