// Stand-in for the ad SDK's video progress listener (ad network not available here).
package com.facebook.ads.core.view.videocontrols.events;

import com.facebook.ads.core.bus.BusListener;

public abstract class VideoProgressListener extends BusListener<VideoProgressEvent> {
}
