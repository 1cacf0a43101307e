// Stand-in for the ad SDK's interstitial video complete listener (ad network not available here).
package com.facebook.ads.core.interstitial.videocontrols.events;

import com.facebook.ads.core.bus.BusListener;

public abstract class VideoEventListener extends BusListener<VideoCompleteEvent> {
}
