// Stand-in for the ad SDK's view helpers (ad network not available here).
package com.facebook.ads.core.utils.ui;

import android.content.res.Resources;
import android.graphics.Typeface;
import android.view.View;
import android.widget.TextView;

public class ViewUtils {
    public static final float density = Resources.getSystem().getDisplayMetrics().density;

    public static void setBackgroundColor(View view, int color) {
        view.setBackgroundColor(color);
    }

    public static void applyTextStyle(TextView view, boolean bold, int textSizeSp) {
        view.setTypeface(Typeface.defaultFromStyle(bold ? Typeface.BOLD : Typeface.NORMAL));
        view.setTextSize(textSizeSp);
    }
}
