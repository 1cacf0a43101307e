/*
 * Ad listener for the chat screen: once an interstitial loads, it schedules the next refresh and
 * shows the ad only while the activity's isVisible flag is set.
 */
package com.veltavex.benefitomessenger.Activites;

import com.google.android.gms.ads.AdListener;

class ChatAdListener extends AdListener {
    final ChatActivity activity;
    ChatAdListener(ChatActivity activity) {
        super();
        this.activity=activity;
    }

    @Override
    public void onAdLoaded() {
        this.activity.scheduleRefresh();
        if (this.activity.isVisible) {
            this.activity.interstitialAd.show();
        }
        super.onAdLoaded();
    }

}
