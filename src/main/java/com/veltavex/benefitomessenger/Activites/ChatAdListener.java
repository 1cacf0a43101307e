package com.veltavex.benefitomessenger.Activites;

import com.google.android.gms.ads.a_2;

/**
 * Chat-screen ad listener: schedules the next refresh and shows the ad only while the screen is
 * visible.
 */
class ChatAdListener extends a_2 {
    final ChatActivity activity;
    ChatAdListener(ChatActivity activity) {
        super();
        this.activity=activity;
    }

    @Override
    public void d() {
        this.activity.scheduleRefresh();
        if (this.activity.isVisible) {
            this.activity.interstitialAd.a();
        }
        super.d();
    }

}
