package com.facebook.ads.b.w;

/**
 * Task that switches the interstitial close button to the cross style
 */
class CloseButtonCrossRunnable implements Runnable {

  final RewardedVideoView owner;

  CloseButtonCrossRunnable(RewardedVideoView owner) {
    this.owner = owner;
  }

  @Override
  public void run() {
    // Does nothing while the owner has no close button view.
    if (owner.closeButton != null) {
      owner.closeButton.setCloseButtonStyle(r.a_2.CROSS);
      owner.closeButton.a(true);
    }
  }
}
