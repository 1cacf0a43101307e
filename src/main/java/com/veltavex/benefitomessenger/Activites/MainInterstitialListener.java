package com.veltavex.benefitomessenger.Activites;

import com.google.android.gms.ads.a_2;

/**
 * Ad listener for the main screen; the override schedules the next refresh first.
 */
class MainInterstitialListener extends a_2 {
    final MainActivity activity;
    MainInterstitialListener(MainActivity activity) {
        super();
        this.activity=activity;
    }
    @Override
    public void d() {
        this.activity.scheduleRefresh();
        // The ad is shown only while the activity is resumed, and stayInApp is set.
        if (this.activity.resumed) {
            this.activity.interstitialAd.a();
            this.activity.stayInApp = true;
        }
        super.d();
    }
}
