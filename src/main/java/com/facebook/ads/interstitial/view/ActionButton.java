/*
 * Draws a clickable call-to-action with bold white 16sp text centered over a rounded, filled
 * background. Touches that pass through it are recorded, and clicks are handled by an
 * ActionClickListener that gets the event manager and click URL.
 */
package com.facebook.ads.interstitial.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.graphics.Typeface;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.facebook.ads.core.adevents.AdEventManager;
import com.facebook.ads.core.interstitial.videocontrols.AdHostView;
import com.facebook.ads.core.utils.ui.TouchTracker;
import com.facebook.ads.core.utils.ui.ViewUtils;

public class ActionButton extends RelativeLayout {

    /**
     * Read by ActionClickListener both for the posted click event and as the action's Uri.
     */
    final String url;
    AdHostView adHost;
    private final Paint paint;
    private final RectF bounds;

    /**
     * Shared with the listener, which formats its touch data into the click payload.
     */
    final TouchTracker touchDetector;

    public ActionButton(
            Context context,
            TouchTracker touchDetector,
            String url,
            String text,
            int textColor,
            AdHostView adHost,
            AdEventManager eventData,
            String clickUrl) {
        super(context);
        this.touchDetector = touchDetector;
        this.url = url;
        this.adHost = adHost;
        TextView button = new TextView(context);
        button.setTextColor(Color.WHITE);
        button.setTextSize(16);
        button.setText(text);
        button.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
        setGravity(Gravity.CENTER);
        addView(button);
        paint = new Paint();
        paint.setStyle(Paint.Style.FILL);
        // The textColor argument becomes the background fill; the label itself is always white.
        paint.setColor(textColor);
        bounds = new RectF();
        // The view's own background is set to 0 so only the rounded rectangle from onDraw shows.
        ViewUtils.setBackgroundColor((View) this, 0);
        setOnClickListener(new ActionClickListener(this, eventData, clickUrl));
    }

    @Override
    protected void onDraw(Canvas canvas) {
        final float density = getContext().getResources().getDisplayMetrics().density;
        // Corners are 10dp, so at density 2 the radius is 20 pixels.
        final float cornerRadius = 10 * density;
        // Bounds are reset on each draw so the shape follows the current size.
        bounds.set(0, 0, getWidth(), getHeight());
        canvas.drawRoundRect(bounds, cornerRadius, cornerRadius, paint);
        super.onDraw(canvas);
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent motionEvent) {
        // Coordinates are taken relative to the root view and to this button. Calling super leaves
        // the children's event handling unchanged.
        touchDetector.recordTouch(motionEvent, getRootView(), this);
        return super.onInterceptTouchEvent(motionEvent);
    }
}
