package com.facebook.ads.b.w;

/**
 * Task that switches the interstitial close button to the cross style
 */
class J implements Runnable {

  final U a;

  J(U owner) {
    this.a = owner;
  }

  @Override
  public void run() {
    // Does nothing while the owner has no close button view.
    if (a.I != null) {
      a.I.setCloseButtonStyle(r.a_2.CROSS);
      a.I.a(true);
    }
  }
}
