package com.facebook.ads.b.w;

/**
 * Listener which is fired by the video controller when the video starts
 */
class RewardedVideoStartListener extends com.facebook.ads.b.w.c.b.m {

  final RewardedVideoView owner;

  RewardedVideoStartListener(RewardedVideoView owner) {
    this.owner = owner;
  }

  @Override
  public void a(com.facebook.ads.b.w.c.b.l videoStartedEvent) {
    if (owner.video != null) {
      owner.video.a(com.facebook.ads.b.w.c.a.a_2.USER_STARTED);
      owner.viewabilityChecker.a();
      // z takes the value of video.i() after the start is recorded.
      owner.z.set(owner.video.i());
      owner.f();
    }
  }
}
