// Stand-in for the ad SDK's ad event logger (ad network not available here: nothing is sent).
package com.facebook.ads.core.logging;

public class EventLogger {
    public static void log(LogEvent event) {
    }
}
