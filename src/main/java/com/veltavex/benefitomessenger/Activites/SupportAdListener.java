package com.veltavex.benefitomessenger.Activites;

import com.google.android.gms.ads.AdListener;

/**
 * Ad listener for Support. On the onAdLoaded() callback it reschedules the interstitial and shows it only
 * while the activity is visible.
 */
class SupportAdListener extends AdListener {
    final Support supportActivity;

    SupportAdListener(Support supportActivity) {
        this.supportActivity = supportActivity;
    }

    @Override
    public void onAdLoaded() {
        supportActivity.scheduleInterstitialAd();
        if(supportActivity.isVisible) {
            supportActivity.interstitialAd.show();
        }
        super.onAdLoaded();
    }
}
