// Stand-in for the ad SDK's interstitial video data listener (ad network not available here).
package com.facebook.ads.core.interstitial.videocontrols.events;

import com.facebook.ads.core.bus.BusListener;

public abstract class VideoDataListener extends BusListener<VideoDataEvent> {
}
