/*
 * When the video completes, forwards the event to the audience network listener if one is set,
 * then finishes the owner's activity if there is one.
 */
package com.facebook.ads.interstitial;

import com.facebook.ads.core.interstitial.videocontrols.events.VideoCompleteEvent;
import com.facebook.ads.core.interstitial.videocontrols.events.VideoEventListener;

class VideoCompleteListener extends VideoEventListener {
    final VideoInterstitialActivity owner;

    VideoCompleteListener(VideoInterstitialActivity owner) {
        this.owner = owner;
    }

    @Override
    public void onEvent(VideoCompleteEvent videoEvent) {
        if (owner.getAudienceNetworkListener() != null) {
            owner.getAudienceNetworkListener().onEvent("videoInterstitalEvent", videoEvent);
        }

        // The owner's completeReported flag makes complete and finished get reported at most once,
        // even if completion fires again.
        if (!owner.completeReported) {
            owner.videoReporter.reportComplete();
            owner.videoReporter.reportFinished();
            owner.completeReported = true;
        }

        if (null != owner.activity) {
            owner.activity.finish();
        }
    }
}
