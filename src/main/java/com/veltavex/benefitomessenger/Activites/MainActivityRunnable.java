package com.veltavex.benefitomessenger.Activites;

/**
 * Runnable that asks the main activity to load its interstitial ad each time it runs.
 */
class MainActivityRunnable implements Runnable {
    final MainActivity activity;
    MainActivityRunnable(MainActivity activity) {
        this.activity=activity;
    }
    @Override
    public void run() {
        this.activity.loadInterstitialAd();
    }
}
