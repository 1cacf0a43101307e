// Stand-in for the ad SDK's interstitial video complete event (ad network not available here).
package com.facebook.ads.core.interstitial.videocontrols.events;

import com.facebook.ads.core.bus.Event;

public class VideoCompleteEvent extends Event {
}
