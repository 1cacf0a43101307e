package com.facebook.ads.b.w;

/**
 * Listener called by the video controller when the video reaches
 * its end
 */
class RewardedVideoCompleteListener extends com.facebook.ads.b.w.c.b.c_2 {

  final RewardedVideoView owner;

  RewardedVideoCompleteListener(RewardedVideoView owner) {
    this.owner = owner;
  }

  @Override
  public void a(com.facebook.ads.b.w.c.b.b_2 videoEvent) {
    // Without a listener nothing runs; otherwise L_2.d() and c() run before completion is
    // reported.
    if (owner.listener != null) {
      owner.L_2.d();
      owner.c();
      owner.listener.a(
          com.facebook.ads.b.w.c.b.y.REWARDED_VIDEO_COMPLETE.f(),
          videoEvent);
    }
  }
}
