/*
 * Wraps a small rounded, translucent badge as a video control: AdChoicesView only hosts one
 * AdChoicesLayout, which shows an icon with a label hidden beside it. The first touch-down runs a
 * 300 ms width animation that widens the badge by the label's measured width. When that animation
 * ends, its ExpandEndListener schedules a CollapseRunnable, which animates the badge back through
 * a CollapseAnimation. The expanded flag is shared across these classes: it decides whether a
 * touch expands the badge or opens the landing URL, and CollapseRunnable clears it before
 * collapsing.
 */
package com.facebook.ads.videocontrols;

import android.content.Context;
import android.graphics.Paint;
import android.graphics.drawable.GradientDrawable;
import android.net.Uri;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.view.MotionEvent;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.Transformation;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.facebook.ads.core.util.images.ImageAsset;
import com.facebook.ads.core.util.images.ImageProvider;
import com.facebook.ads.core.util.links.AdClickHandler;
import com.facebook.ads.core.util.ui.ViewUtils;
import com.facebook.ads.core.view.videocontrols.plugins.BaseVideoControl;

public class AdChoicesView extends BaseVideoControl {
  private final AdChoicesLayout container;

  public AdChoicesView(Context context, String landingUrl, String trackingUrl, float[] borderRadius) {
    super(context);
    // The label text is fixed here, and the two URLs are passed through unchanged to the touch
    // handler; note that the layout constructor takes the tracking URL last, after the radii.
    this.container = new AdChoicesLayout(context, "AdChoices", landingUrl, borderRadius, trackingUrl);
    this.addView(this.container);
  }

  public static class AdChoicesLayout extends RelativeLayout {
    private final String label;
    private final String landingUrl;
    private final String trackingUrl;
    private final DisplayMetrics displayMetrics;
    private ImageView icon;
    /**
     * Package-visible, like expanded, so CollapseAnimation and CollapseRunnable can resize the
     * label and reset the flag.
     */
    TextView textView;
    boolean expanded = false;

    public AdChoicesLayout(Context context, String label, String landingUrl, float[] borderRadius, String trackingUrl) {
      super(context);
      this.label = label;
      this.landingUrl = landingUrl;
      this.trackingUrl = trackingUrl;
      this.displayMetrics = context.getResources().getDisplayMetrics();
      GradientDrawable gradientDrawable = new GradientDrawable();
      gradientDrawable.setColor(-16777216);
      gradientDrawable.setAlpha(178);
      // borderRadius gives four corner radii in dp in the order GradientDrawable expects
      // (top-left, top-right, bottom-right, bottom-left), so it needs at least four entries; each
      // becomes an equal x/y pair in pixels, e.g. 3 dp at density 2 gives 6 px on both axes.
      float[] radii = new float[]{borderRadius[0] * this.displayMetrics.density, borderRadius[0] * this.displayMetrics.density, borderRadius[1] * this.displayMetrics.density, borderRadius[1] * this.displayMetrics.density, borderRadius[2] * this.displayMetrics.density, borderRadius[2] * this.displayMetrics.density, borderRadius[3] * this.displayMetrics.density, borderRadius[3] * this.displayMetrics.density};
      gradientDrawable.setCornerRadii(radii);
      ViewUtils.setBackground(this, gradientDrawable);
      this.setupTouch();
      this.setupIcon();
      this.setupText();
      // A 20 by 18 dp minimum keeps the collapsed badge touchable while the label still has zero
      // width.
      this.setMinimumWidth(Math.round(20.0F * this.displayMetrics.density));
      this.setMinimumHeight(Math.round(18.0F * this.displayMetrics.density));
    }

    // First touch expands the label, a touch while expanded opens the landing URL.
    private void setupTouch() {
      this.setOnTouchListener(new OnTouchListener() {
        @Override
        public boolean onTouch(View v, MotionEvent event) {
          // Only the down action (0) is handled and consumed; every other action returns false and
          // is left to other handlers.
          if (event.getAction() != 0) {
            return false;
          } else {
            if (AdChoicesLayout.this.expanded) {
              // With a null or empty landing URL, a touch on the expanded badge does nothing but
              // is still consumed.
              if (!TextUtils.isEmpty(AdChoicesLayout.this.landingUrl)) {
                AdClickHandler.open(new AdClickHandler(), AdChoicesLayout.this.getContext(), Uri.parse(AdChoicesLayout.this.landingUrl), AdChoicesLayout.this.trackingUrl);
              }
            } else {
              AdChoicesLayout.this.expand();
            }

            return true;
          }
        }
      });
    }

    private void setupIcon() {
      Context context = this.getContext();
      this.icon = new ImageView(context);
      this.icon.setImageBitmap(ImageProvider.getBitmap(ImageAsset.IC_AD_CHOICES));
      this.addView(this.icon);
      // The icon is 16 dp square, pinned to the parent's left edge and centered vertically, with a
      // 4 dp left margin and 2 dp on the other sides.
      LayoutParams layoutParams = new LayoutParams(Math.round(16.0F * this.displayMetrics.density), Math.round(16.0F * this.displayMetrics.density));
      layoutParams.addRule(9);
      layoutParams.addRule(15, -1);
      layoutParams.setMargins(Math.round(4.0F * this.displayMetrics.density), Math.round(2.0F * this.displayMetrics.density), Math.round(2.0F * this.displayMetrics.density), Math.round(2.0F * this.displayMetrics.density));
      this.icon.setLayoutParams(layoutParams);
    }

    private void setupText() {
      this.textView = new TextView(this.getContext());
      this.addView(this.textView);
      LayoutParams layoutParams = new LayoutParams(-2, -2);
      // Width starts at 0 so the label is hidden until the animations give it the width above the
      // collapsed size; the 20 dp left margin equals the icon's 16 dp plus its 4 dp left margin,
      // so the text starts right after the icon.
      layoutParams.width = 0;
      layoutParams.leftMargin = (int) (20.0F * this.displayMetrics.density);
      layoutParams.addRule(9);
      layoutParams.addRule(15, -1);
      this.textView.setLayoutParams(layoutParams);
      this.textView.setSingleLine();
      this.textView.setText(this.label);
      this.textView.setTextSize(10.0F);
      this.textView.setTextColor(-4341303);
    }

    private void expand() {
      Paint paint = new Paint();
      paint.setTextSize(this.textView.getTextSize());
      // The added width is the label's width at the TextView's pixel text size plus 4 dp; e.g. a
      // label measuring 40 px at density 2 adds 48 px.
      int textWidth = Math.round(paint.measureText(this.label) + 4.0F * this.displayMetrics.density);
      // Both widths are fixed when the expansion starts and are passed on to the collapse, so the
      // badge returns to this same width.
      final int collapsedWidth = this.getWidth();
      final int expandedWidth = collapsedWidth + textWidth;
      // Set before the animation starts, so a second touch during the 300 ms opens the URL instead
      // of starting another expansion.
      this.expanded = true;
      Animation animation = new Animation() {
        @Override
        protected void applyTransformation(float interpolatedTime, Transformation t) {
          // Linear interpolation: with collapsed 40 px and expanded 88 px, at time 0.5 the badge
          // is 64 px wide and the label gets the 24 px above the collapsed width.
          int newWidth = (int) (collapsedWidth + (expandedWidth - collapsedWidth) * interpolatedTime);
          AdChoicesLayout.this.getLayoutParams().width = newWidth;
          AdChoicesLayout.this.requestLayout();
          AdChoicesLayout.this.textView.getLayoutParams().width = newWidth - collapsedWidth;
          AdChoicesLayout.this.textView.requestLayout();
        }

        @Override
        public boolean willChangeBounds() {
          return true;
        }
      };
      animation.setAnimationListener(new ExpandEndListener(this, expandedWidth, collapsedWidth));
      animation.setDuration(300L);
      animation.setFillAfter(true);
      this.startAnimation(animation);
    }
  }
}
