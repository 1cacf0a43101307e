// Stand-in for the ad SDK's interstitial video position listener (ad network not available here).
package com.facebook.ads.core.interstitial.videocontrols.events;

import com.facebook.ads.core.bus.BusListener;

public abstract class VideoPositionListener extends BusListener<VideoPositionEvent> {
}
