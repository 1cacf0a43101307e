package com.facebook.ads.b.w;

/**
 * Ends the video on the first call; once it has ended, reports the end of the activity
 */
class T implements r.b_2 {

  final U a;

  T(U owner) {
    this.a = owner;
  }

  @Override
  public void a() {
    // The first call with a video sets M_2 and ends the video, and later calls report the end of
    // the activity; with no video and M_2 unset it does nothing.
    if (!a.M_2
        && a.B != null) {
      a.M_2 = true;
      a.B.f();
    } else {
      if (a.M_2
          && a.C != null) {
        a.C.a(
            com.facebook.ads.b.w.c.b.y.REWARDED_VIDEO_END_ACTIVITY.f());
      }
    }
  }
}
