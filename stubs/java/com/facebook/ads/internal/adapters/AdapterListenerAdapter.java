// Stand-in for the ad SDK's ad loader listener base (ad network not available here).
package com.facebook.ads.internal.adapters;

import android.view.View;

import com.facebook.ads.core.common.InternalAdError;

public abstract class AdapterListenerAdapter {
    public void onAdLoaded(AdAdapter adAdapter) {
    }

    public void onAdViewReady(View view) {
    }

    public void onAdError(InternalAdError internalAdError) {
    }

    public void onAdImpression() {
    }

    public void onAdClicked() {
    }

    public void onAdClosed() {
    }

    public void onAdOpened() {
    }

    public void onAdExpanded() {
    }

    public void onAdCompleted() {
    }

    public void onRewardedVideoPlaybackStarted() {
    }

    public void onRewardedVideoCompleted() {
    }

    public void onRewardedVideoImpression() {
    }

    public void onRewardedVideoEnded() {
    }

    public void onRewardedVideoClosed() {
    }
}
