package com.veltavex.benefitomessenger.Animation;

import android.content.Context;
import android.graphics.Matrix;
import android.graphics.PointF;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.ScaleGestureDetector;
import android.widget.ImageView;

/**
 * An image view that fits its picture, zooms it with two fingers (up to the maximum zoom) and
 * drags a zoomed picture; ImageTouchListener handles the touches.
 */
public class TouchImageView extends ImageView {

    Matrix matrix = new Matrix();
    // 0 = none, 1 = drag, 2 = zoom
    int mode = 0;
    PointF last = new PointF();
    PointF start = new PointF();
    float maxZoom = 3f;
    // zoom relative to the fitted picture
    float scale = 1f;
    // the view's width and height
    float viewWidth, viewHeight;
    // the fitted picture's width and height
    float fittedWidth, fittedHeight;
    ScaleGestureDetector gestureDetector;

    public TouchImageView(Context context) {
        super(context);
        init(context);
    }

    public TouchImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    private void init(Context context) {
        setClickable(true);
        gestureDetector = new ScaleGestureDetector(context, new ImageScaleListener(this));
        setImageMatrix(matrix);
        setScaleType(ScaleType.MATRIX);
        setOnTouchListener(new ImageTouchListener(this));
    }

    public void setMaxZoom(float maxZoom) {
        this.maxZoom = maxZoom;
    }

    // Moves the picture back so it never leaves a gap it could fill.
    void fixTrans() {
        float[] values = new float[9];
        matrix.getValues(values);
        float fixTransX = fixOffset(values[Matrix.MTRANS_X], viewWidth, fittedWidth * scale);
        float fixTransY = fixOffset(values[Matrix.MTRANS_Y], viewHeight, fittedHeight * scale);
        if (fixTransX != 0 || fixTransY != 0) {
            matrix.postTranslate(fixTransX, fixTransY);
        }
    }

    private float fixOffset(float trans, float viewSize, float contentSize) {
        float minTrans, maxTrans;
        if (contentSize <= viewSize) {
            minTrans = 0;
            maxTrans = viewSize - contentSize;
        } else {
            minTrans = viewSize - contentSize;
            maxTrans = 0;
        }
        if (trans < minTrans) {
            return minTrans - trans;
        }
        if (trans > maxTrans) {
            return maxTrans - trans;
        }
        return 0;
    }

    // A picture no larger than the view is not dragged.
    float computeDelta(float delta, float viewSize, float contentSize) {
        if (contentSize <= viewSize) {
            return 0;
        }
        return delta;
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        viewWidth = MeasureSpec.getSize(widthMeasureSpec);
        viewHeight = MeasureSpec.getSize(heightMeasureSpec);
        Drawable drawable = getDrawable();
        if (scale != 1f || drawable == null || drawable.getIntrinsicWidth() <= 0 || drawable.getIntrinsicHeight() <= 0) {
            return;
        }
        // Fits the picture into the view and centres it.
        float fit = Math.min(viewWidth / drawable.getIntrinsicWidth(), viewHeight / drawable.getIntrinsicHeight());
        fittedWidth = fit * drawable.getIntrinsicWidth();
        fittedHeight = fit * drawable.getIntrinsicHeight();
        matrix.setScale(fit, fit);
        matrix.postTranslate((viewWidth - fittedWidth) / 2, (viewHeight - fittedHeight) / 2);
        setImageMatrix(matrix);
    }
}
