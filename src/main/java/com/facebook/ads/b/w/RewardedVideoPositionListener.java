package com.facebook.ads.b.w;

/**
 * Listener called by the video controller when the video controller
 * has the current video position
 */
class RewardedVideoPositionListener extends com.facebook.ads.b.w.c.b.o {

  final RewardedVideoView owner;

  RewardedVideoPositionListener(RewardedVideoView owner) {
    this.owner = owner;
  }

  @Override
  public void a(com.facebook.ads.b.w.c.b.n videoStatusEvent) {
    // endCard.b() fires once 3000 ms or less remain and endCard.a() allows it, e.g. 30000 ms
    // duration at 27500 ms leaves 2500.
    if (owner.video != null
        && owner.endCard != null
        && (owner.video.getDuration() - owner.video.getCurrentPositionInMillis()) <= 3000
            && owner.endCard.a()) {
      owner.endCard.b();
    }
  }
}
