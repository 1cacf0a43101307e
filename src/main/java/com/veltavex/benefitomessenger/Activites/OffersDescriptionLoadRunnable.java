package com.veltavex.benefitomessenger.Activites;

class OffersDescriptionLoadRunnable implements Runnable {
    final OffersDescription offersDescription;

    OffersDescriptionLoadRunnable(OffersDescription offersDescription1) {
        offersDescription = offersDescription1;
    }
    @Override
    public void run() {
        offersDescription.loadInterstitialAd();
    }
}
