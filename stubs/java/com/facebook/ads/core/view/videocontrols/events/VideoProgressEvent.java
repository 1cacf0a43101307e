// Stand-in for the ad SDK's video progress event (ad network not available here).
package com.facebook.ads.core.view.videocontrols.events;

import com.facebook.ads.core.bus.Event;

public class VideoProgressEvent extends Event {
}
