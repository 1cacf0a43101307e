// Stand-in for the ad SDK's tracking URL source (ad network not available here).
package com.facebook.ads.core.placement;

import java.util.List;

public interface TrackingUrlProvider {
    List<String> getUrls(TrackingEventType type);
}
