/*
 * Handles banner adapter events for the AdLoader. Load and error reports are ignored unless they
 * come from requestAdapter, and both cancel the pending runnable. A loaded banner becomes the
 * loader's current adapter and view. What follows depends on whether the loader has started:
 * before the start the listener hears onAdLoaded, after it the new view is delivered and the
 * previous adapter is destroyed.
 */
package com.facebook.ads.core;

import android.view.View;

import com.facebook.ads.AdError;
import com.facebook.ads.internal.adapters.AdAdapter;
import com.facebook.ads.internal.adapters.BannerAdapter;
import com.facebook.ads.internal.adapters.BannerAdapterEvents;

class BannerAdapterListener implements BannerAdapterEvents {
    final AdLoader adLoader;
    final Runnable runnable;

    BannerAdapterListener(AdLoader adLoader, Runnable runnable) {
        super();
        this.adLoader = adLoader;
        this.runnable = runnable;
    }

    @Override
    public void onAdImpression(BannerAdapter adapter) {
        adLoader.listener.onAdImpression();
    }

    @Override
    public void onBannerLoaded(BannerAdapter adapter, View view) {
        if (adapter != adLoader.requestAdapter) {
            return;
        }

        adLoader.handler.removeCallbacks(runnable);

        // The outgoing adapter is kept so it can be destroyed after the new view takes over.
        AdAdapter oldAdapter = adLoader.adapter;

        adLoader.adapter = adapter;
        adLoader.bannerView = view;

        // Before the start, the old adapter is not destroyed and no view is delivered.
        if (!adLoader.started) {
            adLoader.listener.onAdLoaded(adapter);
            return;
        }

        adLoader.listener.onAdViewReady(view);
        adLoader.destroyAdapter(oldAdapter);
    }

    @Override
    public void onBannerError(BannerAdapter adapter, AdError error) {
        if (adapter != adLoader.requestAdapter) {
            return;
        }

        adLoader.handler.removeCallbacks(runnable);
        adLoader.destroyAdapter(adapter);
        // The listener is not called directly here, unlike the interstitial error path.
        adLoader.postErrorOnMain();
    }

    @Override
    public void onAdClosed(BannerAdapter adapter) {
        adLoader.listener.onAdClosed();
    }
}
