package com.facebook.ads.b.w;

import com.facebook.ads.AudienceNetworkActivity;

/**
 * Activity callback that returns true until the owner has ended its video
 */
class K implements AudienceNetworkActivity.a_2 {

  final U a;

  K(U owner) {
    this.a = owner;
  }

  @Override
  public boolean a() {
    // Returns false once the owner has set M_2.
    return !a.M_2;
  }
}
