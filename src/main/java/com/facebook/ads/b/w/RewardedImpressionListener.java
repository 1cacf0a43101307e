/*
 * Handles the impression callback for a RewardedVideoView, doing its work only while owner.t.b()
 * is false and calling owner.t.a() first. It logs viewability and touch data when adData.g() is
 * non-empty, then sends REWARDED_VIDEO_IMPRESSION to the owner's listener if one is set.
 */
package com.facebook.ads.b.w;

import android.text.TextUtils;

import java.util.HashMap;
import java.util.Map;

/**
 * Listener for when the impression event gets fired
 */
class RewardedImpressionListener extends com.facebook.ads.b.v.a_2.a_3 {

  final RewardedVideoView owner;

  RewardedImpressionListener(RewardedVideoView owner) {
    this.owner = owner;
  }

  @Override
  public void a() {
    if (!owner.t.b()) {
      owner.t.a();

      Map<String, String> extraData = new HashMap<>();
      // With an empty adData.g() nothing is logged, but the listener is still notified below.
      if (!TextUtils.isEmpty(owner.adData.g())) {
        owner.viewabilityChecker.a(extraData);

        String touchData =
            com.facebook.ads.b.t.a.n.a(owner.t.c());
        extraData.put("touch", touchData);
        owner.eventLogger.a(owner.adData.g(), extraData);
      }

      if (owner.listener != null) {
        owner.listener.a(
            com.facebook.ads.b.w.c.b.y.REWARDED_VIDEO_IMPRESSION.f());
      }
    }
  }
}
