// Stand-in for the ad SDK's view helpers (ad network not available here).
package com.facebook.ads.core.util.ui;

import android.content.res.Resources;
import android.graphics.drawable.Drawable;
import android.view.View;

public class ViewUtils {
    public static final float DENSITY = Resources.getSystem().getDisplayMetrics().density;

    public static void setBackground(View view, Drawable background) {
        view.setBackground(background);
    }

    public static void setLayerType(View view, int layerType) {
        view.setLayerType(layerType, null);
    }
}
