// Stand-in for the ad SDK's debug overlay setting (ad network not available here: the overlay is off).
package com.facebook.ads.core.settings;

import android.content.Context;

public class ContextUtils {
    public static boolean isSupported(Context context) {
        return false;
    }
}
