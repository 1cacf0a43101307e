/*
 * Runnable that calls OffersDescription.loadInterstitialAd when run, so the ad load can be posted
 * as a task.
 */
package com.veltavex.benefitomessenger.Activites;

class OffersDescriptionLoadRunnable implements Runnable {
    final OffersDescription offersDescription;

    OffersDescriptionLoadRunnable(OffersDescription offersDescription) {
        this.offersDescription = offersDescription;
    }
    @Override
    public void run() {
        offersDescription.loadInterstitialAd();
    }
}
