/*
 * Receives the end of the AdChoicesLayout expansion animation. It also carries the layout and the
 * two widths measured when the expansion started, which CollapseRunnable and CollapseAnimation
 * later read to shrink the badge back.
 */
package com.facebook.ads.videocontrols;

import android.os.Handler;
import android.view.animation.Animation;

class ExpandEndListener implements Animation.AnimationListener {
   final AdChoicesView.AdChoicesLayout layout;
   final int expandedWidth;
   final int collapsedWidth;

   ExpandEndListener(AdChoicesView.AdChoicesLayout layout, int expandedWidth, int collapsedWidth) {
      this.layout = layout;
      this.expandedWidth = expandedWidth;
      this.collapsedWidth = collapsedWidth;
   }

   // Collapses the label again three seconds after it has expanded.
   @Override
   public void onAnimationEnd(Animation animation) {
      (new Handler()).postDelayed(new CollapseRunnable(this), 3000L);
   }

   @Override
   public void onAnimationRepeat(Animation animation) {
   }

   @Override
   public void onAnimationStart(Animation animation) {
   }
}
