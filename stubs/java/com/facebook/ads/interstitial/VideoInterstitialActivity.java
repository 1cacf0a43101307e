// Stand-in for the ad SDK's video interstitial view (ad network not available here: no video plays).
package com.facebook.ads.interstitial;

import android.app.Activity;

import com.facebook.ads.videocontrols.VideoView;

import java.util.concurrent.atomic.AtomicBoolean;

class VideoInterstitialActivity {
    final VideoView videoView = new VideoView();
    final VideoReporter videoReporter = new VideoReporter();
    final AtomicBoolean videoReady = new AtomicBoolean();
    boolean completeReported;
    Activity activity;
    private InterstitialView.Listener listener;

    InterstitialView.Listener getAudienceNetworkListener() {
        return listener;
    }

    static class VideoReporter {
        void reportComplete() {
        }

        void reportFinished() {
        }
    }
}
