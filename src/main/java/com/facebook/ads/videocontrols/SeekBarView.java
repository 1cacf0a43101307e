/*
 * Shows video progress in a horizontal ProgressBar with 10000 steps. The bar is smoothed by
 * animating from the reported position toward the point 250 ms later. Progress and pause events
 * start that animation, play events cancel it, and completion resets the bar to zero. attach and
 * detach register the four listeners and hold the video reference they check. lastProgress records
 * the last animated position so the bar only moves forward, and release cancels any animation and
 * drops the bar and video references.
 */
package com.facebook.ads.videocontrols;

import android.animation.ObjectAnimator;
import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.LayerDrawable;
import android.graphics.drawable.ScaleDrawable;
import android.support.annotation.Nullable;
import android.view.animation.LinearInterpolator;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;

import com.facebook.ads.core.bus.BusListener;
import com.facebook.ads.core.util.ui.ViewUtils;
import com.facebook.ads.core.view.videocontrols.events.VideoCompletionEvent;
import com.facebook.ads.core.view.videocontrols.events.VideoDataListener;
import com.facebook.ads.core.view.videocontrols.events.VideoPauseEvent;
import com.facebook.ads.core.view.videocontrols.events.VideoPlayEvent;
import com.facebook.ads.core.view.videocontrols.events.VideoPositionListener;
import com.facebook.ads.core.view.videocontrols.events.VideoProgressEvent;
import com.facebook.ads.core.view.videocontrols.events.VideoProgressListener;
import com.facebook.ads.core.view.videocontrols.events.VideoStateListener;
import com.facebook.ads.core.view.videocontrols.plugins.VideoViewPlugin;

import java.util.concurrent.atomic.AtomicInteger;

public class SeekBarView extends RelativeLayout implements VideoViewPlugin {
  /**
   * The default bar height is 6 dp, converted to pixels with ViewUtils.DENSITY.
   */
  private static final int barHeight = (int) (6.0F * ViewUtils.DENSITY);
  private ObjectAnimator animator;
  private ProgressBar progressBar;
  @Nullable
  private VideoView videoView;
  private BusListener positionListener = new VideoProgressListener() {
    @Override
    public void onEvent(VideoProgressEvent event) {
      if (SeekBarView.this.videoView != null) {
        SeekBarView.this.animateProgress(SeekBarView.this.videoView.getDuration(), SeekBarView.this.videoView.getCurrentPositionInMillis());
      }
    }
  };
  private BusListener playListener = new VideoPositionListener() {
    @Override
    public void onEvent(VideoPlayEvent event) {
      SeekBarView.this.cancelAnimation();
    }
  };
  private BusListener pauseListener = new VideoDataListener() {
    @Override
    public void onEvent(VideoPauseEvent event) {
      if (SeekBarView.this.videoView != null) {
        SeekBarView.this.animateProgress(SeekBarView.this.videoView.getDuration(), SeekBarView.this.videoView.getCurrentPositionInMillis());
      }
    }
  };
  private BusListener completionListener = new VideoStateListener() {
    @Override
    public void onEvent(VideoCompletionEvent event) {
      if (SeekBarView.this.videoView != null) {
        SeekBarView.this.resetProgress();
      }
    }
  };
  /**
   * Starts at -1, so the first event at position 0 still passes the forward-only check in
   * animateProgress.
   */
  private AtomicInteger lastProgress = new AtomicInteger(-1);
  
  public SeekBarView(Context context) {
    this(context, barHeight, -12549889);
  }

  public SeekBarView(Context context, int progressBarHeight, int progressBarColor) {
    super(context);
    // 16842872 is the platform's horizontal progress bar style attribute, which gives a
    // determinate bar.
    this.progressBar = new ProgressBar(context, null, 16842872);
    LayoutParams params = new LayoutParams(-1, progressBarHeight);
    this.progressBar.setLayoutParams(params);
    this.setProgressBarColor(progressBarColor);
    // A maximum of 10000 lets progress go in hundredths of a percent, matching the scaling in
    // animateProgress.
    this.progressBar.setMax(10000);
    this.addView(this.progressBar);
  }

  private void animateProgress(int totalDuration, int currentPosition) {
    this.cancelAnimation();
    // The bar animates only when the position has moved past the last animated one and is still
    // before the end; repeated, backward or final positions leave the bar still, since any running
    // animation was already cancelled above.
    if (this.lastProgress.get() < currentPosition && totalDuration > currentPosition) {
      // Position 30000 of 120000 ms gives 2500, and the 30250 ms target gives 2520 over 250 ms;
      // within 250 ms of the end, both the target and the duration are capped at the time left.
      // The long cast keeps position times 10000 from overflowing int past about 214 seconds.
      int currentProgress = (int) ((long) currentPosition * 10000 / totalDuration);
      int targetProgress = (int) ((long) Math.min(currentPosition + 250, totalDuration) * 10000 / totalDuration);
      this.animator = ObjectAnimator.ofInt(this.progressBar, "progress", currentProgress, targetProgress);
      this.animator.setDuration((long) Math.min(250, totalDuration - currentPosition));
      this.animator.setInterpolator(new LinearInterpolator());
      this.animator.start();
      this.lastProgress.set(currentPosition);
    }
  }

  private void cancelAnimation() {
    if (this.animator != null) {
      this.animator.cancel();
      // Clearing the target releases the animator's reference to the progress bar.
      this.animator.setTarget(null);
      this.animator = null;
      this.progressBar.clearAnimation();
    }
  }

  private void resetProgress() {
    this.cancelAnimation();
    // A zero-length animation from 0 to 0 empties the bar through the same property path as normal
    // updates.
    this.animator = ObjectAnimator.ofInt(this.progressBar, "progress", 0, 0);
    this.animator.setDuration(0L);
    this.animator.setInterpolator(new LinearInterpolator());
    this.animator.start();
    // Reset to 0 rather than -1, so after completion an event at position 0 does not animate,
    // while any later position does.
    this.lastProgress.set(0);
  }

  public void release() {
    this.cancelAnimation();
    this.progressBar = null;
    this.videoView = null;
  }

  @Override
  public void detach(VideoView videoView) {
    videoView.getEventBus().unregister(this.positionListener, this.pauseListener, this.playListener, this.completionListener);
    this.videoView = null;
  }

  @Override
  public void attach(VideoView videoView) {
    this.videoView = videoView;
    videoView.getEventBus().register(this.playListener, this.pauseListener, this.positionListener, this.completionListener);
  }

  public void setProgressBarColor(int color) {
    // The background and secondary layers are transparent, and only the primary layer is colored.
    // That layer is wrapped in a ScaleDrawable anchored at the start (8388611) with full
    // horizontal scaling and no vertical scaling, so the progress level sets its width.
    ColorDrawable background = new ColorDrawable(0);
    ColorDrawable secondary = new ColorDrawable(0);
    ColorDrawable primary = new ColorDrawable(color);
    ScaleDrawable scalePrimary = new ScaleDrawable(primary, 8388611, 1.0F, -1.0F);
    Drawable[] drawables = new Drawable[]{background, secondary, scalePrimary};
    LayerDrawable progressBarDrawable = new LayerDrawable(drawables);
    // These are the platform background, secondary progress and progress ids, which ProgressBar
    // uses to find each layer.
    progressBarDrawable.setId(0, 16908288);
    progressBarDrawable.setId(1, 16908303);
    progressBarDrawable.setId(2, 16908301);
    this.progressBar.setProgressDrawable(progressBarDrawable);
  }
}
