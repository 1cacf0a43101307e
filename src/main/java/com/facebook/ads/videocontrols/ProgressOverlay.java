/*
 * Paints a solid bar across the left part of the view, sized to the fraction of the attached video
 * that has played. A progress event recomputes that fraction from the current position and the
 * duration, and a completion event resets it to zero. Both events request a redraw through
 * postInvalidate. attach and detach register or remove the two listeners and set or clear the
 * video reference that the listeners check.
 */
package com.facebook.ads.videocontrols;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.support.annotation.Nullable;
import android.view.View;

import com.facebook.ads.core.view.videocontrols.events.VideoCompletionEvent;
import com.facebook.ads.core.view.videocontrols.events.VideoProgressEvent;
import com.facebook.ads.core.view.videocontrols.events.VideoProgressListener;
import com.facebook.ads.core.view.videocontrols.events.VideoStateListener;
import com.facebook.ads.core.view.videocontrols.plugins.VideoViewPlugin;

public class ProgressOverlay extends View implements VideoViewPlugin {
  private final VideoProgressListener positionListener = new VideoProgressListener() {
    @Override
    public void onEvent(VideoProgressEvent event) {
      if (ProgressOverlay.this.videoView != null) {
        int duration = ProgressOverlay.this.videoView.getDuration();
        if (duration > 0) {
          // Position 15000 ms of a 60000 ms video gives 0.25, so the bar covers a quarter of the
          // width; a duration of zero or less leaves the bar empty instead of dividing by it.
          ProgressOverlay.this.progress = (float) ProgressOverlay.this.videoView.getCurrentPositionInMillis() / (float) duration;
        } else {
          ProgressOverlay.this.progress = 0.0F;
        }

        // postInvalidate, unlike invalidate, may be called from a thread other than the UI thread.
        ProgressOverlay.this.postInvalidate();
      }
    }
  };
  private final VideoStateListener resetListener = new VideoStateListener() {
    @Override
    public void onEvent(VideoCompletionEvent event) {
      if (ProgressOverlay.this.videoView != null) {
        ProgressOverlay.this.progress = 0.0F;
        ProgressOverlay.this.postInvalidate();
      }
    }
  };
  private final Paint paint = new Paint();
  private final Rect bounds;
  @Nullable
  private VideoView videoView;
  private float progress;
  public ProgressOverlay(Context context) {
    super(context);
    this.paint.setStyle(Paint.Style.FILL);
    this.paint.setColor(-9528840);
    this.bounds = new Rect();
  }

  @Override
  public void detach(VideoView videoView) {
    videoView.getEventBus().unregister(this.resetListener, this.positionListener);
    this.videoView = null;
  }

  @Override
  public void attach(VideoView videoView) {
    this.videoView = videoView;
    videoView.getEventBus().register(this.positionListener, this.resetListener);
  }

  @Override
  public void draw(Canvas c) {
    // The rectangle is drawn before super.draw, so anything the base View draws lies on top of it.
    this.bounds.set(0, 0, (int) ((float) this.getWidth() * this.progress), this.getHeight());
    c.drawRect(this.bounds, this.paint);
    super.draw(c);
  }
}
