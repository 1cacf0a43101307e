/*
 * Draws a filled circle behind a centered PlayPauseIcon and turns a click anywhere on the control
 * into start or pause on the attached video view. Play events switch the icon to pause bars, and
 * pause or completion events switch it back to the play triangle. The icon therefore follows the
 * events the player reports, not the clicks themselves. registerListeners adds the bus listeners
 * and the click handler, and unregisterListeners removes both.
 */
package com.facebook.ads.videocontrols;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.DisplayMetrics;
import android.view.View;
import android.widget.RelativeLayout;

import com.facebook.ads.core.util.ui.ViewUtils;
import com.facebook.ads.core.view.videocontrols.events.VideoCompletionEvent;
import com.facebook.ads.core.view.videocontrols.events.VideoDataListener;
import com.facebook.ads.core.view.videocontrols.events.VideoPauseEvent;
import com.facebook.ads.core.view.videocontrols.events.VideoPlayEvent;
import com.facebook.ads.core.view.videocontrols.events.VideoPositionListener;
import com.facebook.ads.core.view.videocontrols.events.VideoStateListener;
import com.facebook.ads.core.view.videocontrols.plugins.BaseVideoControl;
import com.facebook.ads.core.view.videocontrols.plugins.VideoStartReason;

public class PlayPauseButton extends BaseVideoControl {
  private final Paint circlePaint;
  private final PlayPauseIcon toggleIcon;
  private final VideoPositionListener playListener = new VideoPositionListener() {
    @Override
    public void onEvent(VideoPlayEvent event) {
      PlayPauseButton.this.toggleIcon.setChecked(false);
    }
  };
  private final VideoDataListener pauseListener = new VideoDataListener() {
    @Override
    public void onEvent(VideoPauseEvent event) {
      PlayPauseButton.this.toggleIcon.setChecked(true);
    }
  };
  private final VideoStateListener completionListener = new VideoStateListener() {
    @Override
    public void onEvent(VideoCompletionEvent event) {
      PlayPauseButton.this.toggleIcon.setChecked(true);
    }
  };

  public PlayPauseButton(Context context) {
    this(context, false);
  }

  public PlayPauseButton(Context context, boolean useWhiteBackground) {
    super(context);
    // The icon is 23.76 dp square and centered in this control (rule 13).
    this.toggleIcon = new PlayPauseIcon(context, useWhiteBackground);
    DisplayMetrics metrics = getResources().getDisplayMetrics();
    RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(
        (int) ((double) metrics.density * 23.76),
        (int) ((double) metrics.density * 23.76));
    params.addRule(13);
    toggleIcon.setLayoutParams(params);
    // Checked shows the play triangle, which stays until the first play event arrives.
    toggleIcon.setChecked(true);
    circlePaint = new Paint();
    circlePaint.setStyle(Paint.Style.FILL);
    if (useWhiteBackground) {
      // The flag picks one fixed fill color; otherwise the fill is the color -1 at alpha 204 of
      // 255.
      circlePaint.setColor(-1728053248);
    } else {
      circlePaint.setColor(-1);
      circlePaint.setAlpha(204);
    }
    ViewUtils.setLayerType(this, 0);
    addView(this.toggleIcon);
    setGravity(17);
    // The control is 72 dp square (6 times 12) and centered in its parent; at density 2 that is
    // 144 px.
    RelativeLayout.LayoutParams layoutParams = new RelativeLayout.LayoutParams((int) (6.0d * 12.0d * (double) metrics.density), (int) (6.0d * 12.0d * (double) metrics.density));
    layoutParams.addRule(13);
    setLayoutParams(layoutParams);
  }

  @Override
  protected void registerListeners() {
    super.registerListeners();
    if (getVideoView() != null) {
      getVideoView().getEventBus().register(this.playListener, this.pauseListener, this.completionListener);
    }
    OnClickListener toggle = new OnClickListener() {
      @Override
      public void onClick(View v) {
        if (PlayPauseButton.this.getVideoView() == null) {
          return;
        }
        // Prepared, idle, paused and completed states start playback as user-started, STARTED
        // pauses, and any other state ignores the click.
        switch (PlayPauseButton.this.getVideoView().getState()) {
          case PREPARED:
          case IDLE:
          case PAUSED:
          case PLAYBACK_COMPLETED:
            PlayPauseButton.this.getVideoView().startPlayback(VideoStartReason.USER_STARTED);
            return;
          case STARTED:
            PlayPauseButton.this.getVideoView().pause(true);
            return;
          default:
            return;
        }
      }
    };
    // The icon is made non-clickable, undoing the setting in its own constructor, so touches on it
    // fall through to this control's click listener.
    this.toggleIcon.setClickable(false);
    setOnClickListener(toggle);
  }

  @Override
  protected void unregisterListeners() {
    // The click listener is cleared first, so clicks cannot reach a video view that is being
    // unregistered.
    setOnClickListener(null);
    if (getVideoView() != null) {
      getVideoView().getEventBus().unregister(this.completionListener, this.pauseListener, this.playListener);
    }
    super.unregisterListeners();
  }

  @Override
  protected void onDraw(Canvas canvas) {
    // The radius is half the smaller padded dimension, and the circle sits in the top-left square
    // of the padded area; a 144 by 144 view with no padding gives radius 72 centered at (72, 72).
    int radius = Math.min((getWidth() - getPaddingLeft()) - getPaddingRight(), (getHeight() - getPaddingTop()) - getPaddingBottom()) / 2;
    canvas.drawCircle((float) (radius + getPaddingLeft()), (float) (radius + getPaddingTop()), (float) radius, this.circlePaint);
    super.onDraw(canvas);
  }
}
