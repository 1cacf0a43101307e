package com.facebook.ads.b.w;

/**
 * Listener which is fired by the video controller when the video starts
 */
class O extends com.facebook.ads.b.w.c.b.m {

  final U a;

  O(U owner) {
    this.a = owner;
  }

  @Override
  public void a(com.facebook.ads.b.w.c.b.l videoStartedEvent) {
    if (a.B != null) {
      a.B.a(com.facebook.ads.b.w.c.a.a_2.USER_STARTED);
      a.r_2.a();
      // z takes the value of B.i() after the start is recorded.
      a.z.set(a.B.i());
      a.f();
    }
  }
}
