/*
 * Handles a video state event by setting the owner's videoReady flag and then forwarding the
 * event. The flag is set even when no listener exists.
 */
package com.facebook.ads.interstitial;

import com.facebook.ads.core.interstitial.videocontrols.events.VideoStateEvent;
import com.facebook.ads.core.interstitial.videocontrols.events.VideoStateListener;

class VideoReadyListener extends VideoStateListener {
    final VideoInterstitialActivity owner;

    VideoReadyListener(VideoInterstitialActivity owner) {
        this.owner = owner;
    }

    @Override
    public void onEvent(VideoStateEvent videoEvent) {
        owner.videoReady.set(true);
        if (owner.getAudienceNetworkListener() != null) {
            owner.getAudienceNetworkListener().onEvent("videoInterstitalEvent", videoEvent);
        }
    }
}
