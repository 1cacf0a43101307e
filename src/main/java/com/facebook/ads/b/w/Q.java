package com.facebook.ads.b.w;

import android.text.TextUtils;

import java.util.HashMap;
import java.util.Map;

/**
 * Listener for when the impression event gets fired
 */
class Q extends com.facebook.ads.b.v.a_2.a_3 {

  final U a;

  Q(U owner) {
    this.a = owner;
  }

  @Override
  public void a() {
    // t.b() makes sure the impression is handled only once, and t.a() marks it before any logging.
    if (!a.t.b()) {
      a.t.a();

      Map<String, String> extraData = new HashMap<>();
      // Touch data is logged only for a non-empty token, but the listener is told about the
      // impression either way.
      if (!TextUtils.isEmpty(a.p.g())) {
        a.r_2.a(extraData);

        String touchData =
            com.facebook.ads.b.t.a.n.a(a.t.c());
        extraData.put("touch", touchData);
        a.q.a(a.p.g(), extraData);
      }

      if (a.C != null) {
        a.C.a(
            com.facebook.ads.b.w.c.b.y.REWARDED_VIDEO_IMPRESSION.f());
      }
    }
  }
}
