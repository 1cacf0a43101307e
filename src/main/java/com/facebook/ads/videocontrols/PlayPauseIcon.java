/*
 * A Button that paints its own play or pause glyph with paths on a 100-unit grid scaled to the
 * canvas. setChecked switches between the two glyphs and invalidates the view to redraw it. The
 * paint is set up once with a filled, round-capped stroke, in white or a fixed gray depending on
 * the constructor flag.
 */
package com.facebook.ads.videocontrols;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Path;
import android.os.Build;
import android.widget.Button;

import com.facebook.ads.core.util.ui.ViewUtils;

public class PlayPauseIcon extends Button {
  private final Paint paint;
  private final Path leftBarPath = new Path();
  private final Path rightBarPath = new Path();
  private final Path trianglePath = new Path();
  private boolean checked = false;

  public PlayPauseIcon(Context context, final boolean useWhite) {
    super(context);
    this.paint = new Paint() {
      {
        this.setStyle(Style.FILL_AND_STROKE);
        this.setStrokeCap(Cap.ROUND);
        this.setStrokeWidth(3.0F);
        this.setAntiAlias(true);
        this.setColor(useWhite ? -1 : -10066330);
      }
    };
    this.setClickable(true);
    ViewUtils.setLayerType(this, 0);
  }

  // Checked draws the play triangle, unchecked draws the two pause bars.
  @Override
  protected void onDraw(Canvas canvas) {
    // With hardware acceleration below API 17, the view switches to a software layer (type 1)
    // before drawing the paths.
    if (canvas.isHardwareAccelerated() && Build.VERSION.SDK_INT < 17) {
      this.setLayerType(1, (Paint) null);
    }

    // Coordinates are in a 100 by 100 box scaled by the larger canvas dimension; on a 48 px canvas
    // the scale is 0.48, so the triangle's tip lands at x 43.2.
    float scale = (float) Math.max(canvas.getWidth(), canvas.getHeight()) / 100.0F;
    if (this.checked) {
      // rewind reuses the existing path objects, so each frame rebuilds the shape without
      // allocating new ones.
      this.trianglePath.rewind();
      this.trianglePath.moveTo(26.5F * scale, 15.5F * scale);
      this.trianglePath.lineTo(26.5F * scale, 84.5F * scale);
      this.trianglePath.lineTo(90.0F * scale, 50.0F * scale);
      this.trianglePath.lineTo(26.5F * scale, 15.5F * scale);
      this.trianglePath.close();
      canvas.drawPath(this.trianglePath, this.paint);
    } else {
      // Two bars, each 16 units wide, run from y 21 to 79 with a 10-unit gap between x 45 and 55.
      this.leftBarPath.rewind();
      this.leftBarPath.moveTo(29.0F * scale, 21.0F * scale);
      this.leftBarPath.lineTo(29.0F * scale, 79.0F * scale);
      this.leftBarPath.lineTo(45.0F * scale, 79.0F * scale);
      this.leftBarPath.lineTo(45.0F * scale, 21.0F * scale);
      this.leftBarPath.lineTo(29.0F * scale, 21.0F * scale);
      this.leftBarPath.close();
      this.rightBarPath.rewind();
      this.rightBarPath.moveTo(55.0F * scale, 21.0F * scale);
      this.rightBarPath.lineTo(55.0F * scale, 79.0F * scale);
      this.rightBarPath.lineTo(71.0F * scale, 79.0F * scale);
      this.rightBarPath.lineTo(71.0F * scale, 21.0F * scale);
      this.rightBarPath.lineTo(55.0F * scale, 21.0F * scale);
      this.rightBarPath.close();
      canvas.drawPath(this.leftBarPath, this.paint);
      canvas.drawPath(this.rightBarPath, this.paint);
    }

    super.onDraw(canvas);
  }

  public void setChecked(boolean isChecked) {
    this.checked = isChecked;
    // Only onDraw reads checked, so invalidating here is what makes the new glyph appear.
    this.refreshDrawableState();
    this.invalidate();
  }
}
