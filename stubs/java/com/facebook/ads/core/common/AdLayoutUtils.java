// Stand-in for the ad SDK's ad layout helpers (ad network not available here).
package com.facebook.ads.core.common;

import android.util.DisplayMetrics;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

public class AdLayoutUtils {
    public static AdSizeConfig getSizeConfig(InternalAdSize adSize) {
        return new AdSizeConfig(adSize);
    }

    public static void updateLayout(DisplayMetrics displayMetrics, View view, InternalAdSize adSize) {
        int width = adSize.getWidth() < 0 ? ViewGroup.LayoutParams.MATCH_PARENT
                : Math.round(adSize.getWidth() * displayMetrics.density);
        int height = Math.round(adSize.getHeight() * displayMetrics.density);
        view.setLayoutParams(new RelativeLayout.LayoutParams(width, height));
    }
}
