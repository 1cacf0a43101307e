package com.facebook.ads.b.w;

/**
 * Listener called by the video controller when the video reaches
 * its end
 */
class M extends com.facebook.ads.b.w.c.b.c_2 {

  final U a;

  M(U owner) {
    this.a = owner;
  }

  @Override
  public void a(com.facebook.ads.b.w.c.b.b_2 videoEvent) {
    // Without a listener nothing runs; otherwise L_2.d() and c() run before completion is
    // reported.
    if (a.C != null) {
      a.L_2.d();
      a.c();
      a.C.a(
          com.facebook.ads.b.w.c.b.y.REWARDED_VIDEO_COMPLETE.f(),
          videoEvent);
    }
  }
}
