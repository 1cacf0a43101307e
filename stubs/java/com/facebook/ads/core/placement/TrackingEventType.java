// Stand-in for the ad SDK's tracking event types (ad network not available here).
package com.facebook.ads.core.placement;

public enum TrackingEventType {
    REQUEST
}
