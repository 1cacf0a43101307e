package com.veltavex.benefitomessenger.Activites;

/**
 * Schedules the next load, then shows the interstitial while the screen is in the foreground, before
 * handing off to the base handler.
 */
class OffersDescriptionAdListener extends com.google.android.gms.ads.AdListener {
    final OffersDescription offersDescription;

    OffersDescriptionAdListener(OffersDescription offersDescription) {
        this.offersDescription = offersDescription;
    }

    @Override
    public void onAdLoaded() {
        offersDescription.scheduleAdRefresh();
        if(offersDescription.isActive){
            offersDescription.interstitialAd.show();
        }
        super.onAdLoaded();
    }
}
