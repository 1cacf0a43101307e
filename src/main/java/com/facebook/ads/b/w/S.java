package com.facebook.ads.b.w;

import android.view.View;

/**
 * Listener for clicks on the skip button
 */
class S implements View.OnClickListener {

  final U a;

  S(U owner) {
    this.a = owner;
  }

  @Override
  public void onClick(View view) {
    // Skipping works only when H allows it, the skip seconds are not zero and a video exists.
    if (a.H != null
        && a.H.a()
        && a.H.getSkipSeconds() != 0
        && a.B != null) {
      a.B.f();
    }
  }
}
