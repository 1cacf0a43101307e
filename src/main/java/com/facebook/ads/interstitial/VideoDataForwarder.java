/*
 * Forwards each video data event unchanged to the owner's audience network listener, and drops it
 * when no listener is set.
 */
package com.facebook.ads.interstitial;

import com.facebook.ads.core.interstitial.videocontrols.events.VideoDataEvent;
import com.facebook.ads.core.interstitial.videocontrols.events.VideoDataListener;

class VideoDataForwarder extends VideoDataListener {
    final VideoInterstitialActivity owner;

    VideoDataForwarder(VideoInterstitialActivity owner) {
        this.owner = owner;
    }

    @Override
    public void onEvent(VideoDataEvent event) {
        if (owner.getAudienceNetworkListener() != null) {
            owner.getAudienceNetworkListener().onEvent("videoInterstitalEvent", event);
        }
    }
}
