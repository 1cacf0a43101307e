/*
 * Shows a short label as a badge: bold black 16sp text padded 6dp on each side, over a white
 * rounded rectangle.
 */
package com.facebook.ads.interstitial.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.graphics.Typeface;
import android.view.Gravity;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.facebook.ads.core.utils.ui.ViewUtils;

public class BadgeView extends RelativeLayout {

    private final Paint paint;
    private final RectF bounds;

    public BadgeView(Context context, String text) {
        super(context);
        final float density = context.getResources().getDisplayMetrics().density;
        TextView button = new TextView(context);
        button.setTextColor(Color.BLACK);
        button.setTextSize(16);
        button.setText(text);
        button.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
        setGravity(Gravity.CENTER);
        // Padding is 6dp, which is 12 pixels at density 2.
        int padding = (int) (6 * density);
        button.setPadding(padding, padding, padding, padding);
        addView(button);
        paint = new Paint();
        paint.setStyle(Paint.Style.FILL);
        paint.setColor(Color.WHITE);
        bounds = new RectF();
        // Clears the view's own background so only the white shape drawn in onDraw shows.
        ViewUtils.setBackgroundColor((View) this, 0);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        final float density = getContext().getResources().getDisplayMetrics().density;
        // The corner radius is 10dp, the same as in ActionButton.
        final float cornerRadius = 10 * density;
        // The rectangle covers the whole current size and is filled before the label is drawn.
        bounds.set(0, 0, getWidth(), getHeight());
        canvas.drawRoundRect(bounds, cornerRadius, cornerRadius, paint);
        super.onDraw(canvas);
    }
}
