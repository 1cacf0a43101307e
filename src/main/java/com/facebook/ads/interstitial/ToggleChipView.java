/*
 * Shows a rounded text chip that switches between two sets of fill and text colors each time
 * toggle() is called, starting in the unselected style.
 */
package com.facebook.ads.interstitial;

import android.content.Context;
import android.graphics.drawable.GradientDrawable;
import android.widget.TextView;
import com.facebook.ads.b.t.a.D;

public class ToggleChipView extends TextView {

    private static final int horizontalPadding;
    private static final int verticalPadding;

    static {
        float density = D.b;
        horizontalPadding = (int) (16 * density);
        verticalPadding = (int) (12 * density);
    }

    /**
     * A field of this class only: View's own setSelected() does not change it, so only toggle()
     * changes the chip's look.
     */
    private boolean selected = false;

    public ToggleChipView(Context context) {
        super(context);

        updateStyle();
        setPadding(horizontalPadding, verticalPadding, horizontalPadding, verticalPadding);
    }

    /**
     * Builds a new drawable on each call instead of changing the old one; the radius of 50 is in
     * raw pixels, not scaled by D.b.
     */
    private void updateStyle() {
        GradientDrawable backgroundDrawable = new GradientDrawable();
        backgroundDrawable.setShape(GradientDrawable.RECTANGLE);
        backgroundDrawable.setColor(selected ? 0xff3578e5 : 0xffebedf0);
        backgroundDrawable.setCornerRadius(50);

        D.a(this, backgroundDrawable);
        setTextColor(selected ? 0xffffffff : 0xff606770);
    }

    public void toggle() {
        selected = !selected;
        updateStyle();
    }
}
