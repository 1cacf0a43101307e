package com.facebook.ads.b.w;

/**
 * Listener called by the video controller when an error happens
 */
class RewardedVideoErrorListener extends com.facebook.ads.b.w.c.b.e {

  final RewardedVideoView owner;

  RewardedVideoErrorListener(RewardedVideoView owner) {
    this.owner = owner;
  }

  @Override
  public void a(com.facebook.ads.b.w.c.b.d errorEvent) {
    if (owner.listener != null) {
      owner.listener.a(com.facebook.ads.b.w.c.b.y.REWARDED_VIDEO_ERROR.f());
    }
    // Runs even when there is no listener.
    owner.a();
  }
}
