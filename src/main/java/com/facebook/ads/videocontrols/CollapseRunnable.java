/*
 * Posted three seconds after the badge finishes expanding. It starts a 300 ms CollapseAnimation
 * only if the layout is still marked expanded.
 */
package com.facebook.ads.videocontrols;

import android.view.animation.Animation;

class CollapseRunnable implements Runnable {
   final ExpandEndListener listener;

   CollapseRunnable(ExpandEndListener listener) {
      this.listener = listener;
   }

   @Override
   public void run() {
      if (this.listener.layout.expanded) {
         // Clearing the flag before animating makes the next touch expand the badge again instead
         // of opening the landing URL.
         this.listener.layout.expanded = false;
         Animation animation = new CollapseAnimation(this);
         animation.setDuration(300L);
         animation.setFillAfter(true);
         this.listener.layout.startAnimation(animation);
      }
   }

}
