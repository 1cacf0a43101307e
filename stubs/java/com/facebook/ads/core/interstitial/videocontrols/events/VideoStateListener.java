// Stand-in for the ad SDK's interstitial video state listener (ad network not available here).
package com.facebook.ads.core.interstitial.videocontrols.events;

import com.facebook.ads.core.bus.BusListener;

public abstract class VideoStateListener extends BusListener<VideoStateEvent> {
}
