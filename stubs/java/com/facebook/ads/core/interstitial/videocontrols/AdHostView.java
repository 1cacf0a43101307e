// Stand-in for the ad SDK's full-screen ad host view (ad network not available here).
package com.facebook.ads.core.interstitial.videocontrols;

import com.facebook.ads.core.bus.EventBus;

public interface AdHostView {
    EventBus getEventBus();
}
