package com.veltavex.benefitomessenger.Activites;

import com.google.android.gms.ads.AdListener;

/**
 * Ad listener for the main screen: on load it schedules the next refresh and, only while the
 * activity is resumed, shows the interstitial and sets stayInApp.
 */
class MainInterstitialListener extends AdListener {
    final MainActivity activity;
    MainInterstitialListener(MainActivity activity) {
        super();
        this.activity=activity;
    }
    @Override
    public void onAdLoaded() {
        this.activity.scheduleRefresh();
        if (this.activity.resumed) {
            this.activity.interstitialAd.show();
            this.activity.stayInApp = true;
        }
        super.onAdLoaded();
    }
}
