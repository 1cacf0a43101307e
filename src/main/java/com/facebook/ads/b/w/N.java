package com.facebook.ads.b.w;

/**
 * Listener called by the video controller when an error happens
 */
class N extends com.facebook.ads.b.w.c.b.e {

  final U a;

  N(U owner) {
    this.a = owner;
  }

  @Override
  public void a(com.facebook.ads.b.w.c.b.d errorEvent) {
    if (a.C != null) {
      a.C.a(com.facebook.ads.b.w.c.b.y.REWARDED_VIDEO_ERROR.f());
    }
    // Runs even when there is no listener.
    a.a();
  }
}
