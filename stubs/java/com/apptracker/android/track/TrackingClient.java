// Stand-in for the AppTracker SDK's tracking settings (ad network not available here: none are set).
package com.apptracker.android.track;

public class TrackingClient {
    private static int orientation;
    private static String trackingId;
    private static String trackingSource;
    private static String trackingMode;

    public static int getOrientation() {
        return orientation;
    }

    public static String getTrackingId() {
        return trackingId;
    }

    public static String getTrackingSource() {
        return trackingSource;
    }

    public static String getTrackingMode() {
        return trackingMode;
    }
}
