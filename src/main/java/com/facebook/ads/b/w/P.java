package com.facebook.ads.b.w;

/**
 * Listener called by the video controller when the video controller
 * has the current video position
 */
class P extends com.facebook.ads.b.w.c.b.o {

  final U a;

  P(U owner) {
    this.a = owner;
  }

  @Override
  public void a(com.facebook.ads.b.w.c.b.n videoStatusEvent) {
    // E.b() fires once 3000 ms or less remain and E.a() allows it, e.g. 30000 ms duration at 27500
    // ms leaves 2500.
    if (a.B != null
        && a.E != null
        && (a.B.getDuration() - a.B.getCurrentPositionInMillis()) <= 3000
            && a.E.a()) {
      a.E.b();
    }
  }
}
