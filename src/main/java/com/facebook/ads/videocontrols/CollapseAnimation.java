/*
 * Runs the reverse of the AdChoicesLayout expansion over the same layout. It reads the layout and
 * both widths through the CollapseRunnable's ExpandEndListener.
 */
package com.facebook.ads.videocontrols;

import android.view.animation.Animation;
import android.view.animation.Transformation;

class CollapseAnimation extends Animation {
   final CollapseRunnable runnable;

   CollapseAnimation(CollapseRunnable runnable) {
      this.runnable = runnable;
   }

   @Override
   protected void applyTransformation(float interpolatedTime, Transformation t) {
      // At time 0 the width is expandedWidth and at time 1 it is collapsedWidth; the label keeps
      // only the width above collapsedWidth, so it shrinks to 0 and is hidden again.
      int newWidth = (int)((float)this.runnable.listener.expandedWidth + (float)(this.runnable.listener.collapsedWidth - this.runnable.listener.expandedWidth) * interpolatedTime);
      this.runnable.listener.layout.getLayoutParams().width = newWidth;
      this.runnable.listener.layout.requestLayout();
      this.runnable.listener.layout.textView.getLayoutParams().width = newWidth - this.runnable.listener.collapsedWidth;
      this.runnable.listener.layout.textView.requestLayout();
   }

   @Override
   public boolean willChangeBounds() {
      return true;
   }
}
