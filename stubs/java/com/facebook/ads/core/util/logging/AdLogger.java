// Stand-in for the ad SDK's debug logger (ad network not available here: nothing is sent).
package com.facebook.ads.core.util.logging;

import android.content.Context;

public class AdLogger {
    public static void log(Context context, String category, AdLogType type, Exception exception) {
    }
}
