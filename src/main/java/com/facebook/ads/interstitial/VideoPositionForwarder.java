/*
 * Passes each video position event through to the owner's audience network listener, and ignores
 * it when there is no listener.
 */
package com.facebook.ads.interstitial;

import com.facebook.ads.core.interstitial.videocontrols.events.VideoPositionEvent;
import com.facebook.ads.core.interstitial.videocontrols.events.VideoPositionListener;

class VideoPositionForwarder extends VideoPositionListener {
    final VideoInterstitialActivity owner;

    VideoPositionForwarder(VideoInterstitialActivity owner) {
        this.owner = owner;
    }

    @Override
    public void onEvent(VideoPositionEvent event) {
        if (owner.getAudienceNetworkListener() != null) {
            owner.getAudienceNetworkListener().onEvent("videoInterstitalEvent", event);
        }
    }
}
