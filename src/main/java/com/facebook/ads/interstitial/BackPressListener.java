/*
 * Blocks the back button while the owning activity's video view is playing, and allows it at any
 * other time.
 */
package com.facebook.ads.interstitial;

import com.facebook.ads.AudienceNetworkActivity;

class BackPressListener implements AudienceNetworkActivity.BackButtonHandler {
    final VideoInterstitialActivity owner;

    BackPressListener(VideoInterstitialActivity owner) {
        this.owner = owner;
    }

    @Override
    public boolean isBackAllowed() {
        if (owner.videoView.isPlaying()) {
            return false;
        }
        return true;
    }
}
