// Stand-in for the ad SDK's video play listener (ad network not available here).
package com.facebook.ads.core.view.videocontrols.events;

import com.facebook.ads.core.bus.BusListener;

public abstract class VideoPositionListener extends BusListener<VideoPlayEvent> {
}
