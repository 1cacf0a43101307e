/*
 * Deferred interstitial task that, when run, destroys the given adapter through the loader and
 * then calls postErrorOnMain.
 */
package com.facebook.ads.core;

import com.facebook.ads.internal.adapters.InterstitialAdapter;

class AdapterCleanupRunnable implements Runnable {
    final AdLoader adLoader;

    final InterstitialAdapter adapter;

    AdapterCleanupRunnable(AdLoader adLoader, InterstitialAdapter interstitialadapter) {
        super();
        this.adLoader = adLoader;
        this.adapter = interstitialadapter;
    }

    @Override
    public void run() {
        this.adLoader.destroyAdapter(adapter);
        this.adLoader.postErrorOnMain();
    }
}
