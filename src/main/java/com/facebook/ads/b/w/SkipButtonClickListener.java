package com.facebook.ads.b.w;

import android.view.View;

/**
 * Listener for clicks on the skip button
 */
class SkipButtonClickListener implements View.OnClickListener {

  final RewardedVideoView owner;

  SkipButtonClickListener(RewardedVideoView owner) {
    this.owner = owner;
  }

  @Override
  public void onClick(View view) {
    // Skipping works only when skipButton allows it, the skip seconds are not zero and a video exists.
    if (owner.skipButton != null
        && owner.skipButton.a()
        && owner.skipButton.getSkipSeconds() != 0
        && owner.video != null) {
      owner.video.f();
    }
  }
}
