package com.facebook.ads.b.w;

/**
 * Ends the video on the first call; once it has ended, reports the end of the activity
 */
class CloseButtonListener implements r.b_2 {

  final RewardedVideoView owner;

  CloseButtonListener(RewardedVideoView owner) {
    this.owner = owner;
  }

  @Override
  public void a() {
    // The first call with a video sets videoEnded and ends the video, and later calls report the
    // end of the activity; with no video and videoEnded unset it does nothing.
    if (!owner.videoEnded
        && owner.video != null) {
      owner.videoEnded = true;
      owner.video.f();
    } else {
      if (owner.videoEnded
          && owner.listener != null) {
        owner.listener.a(
            com.facebook.ads.b.w.c.b.y.REWARDED_VIDEO_END_ACTIVITY.f());
      }
    }
  }
}
