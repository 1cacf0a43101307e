package com.veltavex.benefitomessenger.Activites;

/**
 * Runs updateState, then shows the interstitial when it is enabled, before handing off to the base
 * handler.
 */
class OffersDescriptionAdListener extends com.google.android.gms.ads.a_2 {
    final OffersDescription offersDescription;

    OffersDescriptionAdListener(OffersDescription offersDescription1) {
        offersDescription = offersDescription1;
    }

    @Override
    public void d() {
        offersDescription.updateState();
        if(offersDescription.showInterstitial){
            offersDescription.interstitialAd.a();
        }
        super.d();
    }
}
