/*
 * Relays interstitial adapter events to the AdLoader's listener. Load and load-error reports count
 * only when they come from adLoader.requestAdapter, so a replaced adapter's late report is
 * dropped. Both of those paths cancel the pending runnable on the loader's handler. A successful
 * load then sets the adapter as current and schedules a refresh. A failure destroys the adapter,
 * calls postErrorOnMain and reports the error.
 */
package com.facebook.ads.core;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.text.TextUtils;

import com.facebook.ads.AdError;
import com.facebook.ads.core.common.AdErrorType;
import com.facebook.ads.core.common.ErrorDetails;
import com.facebook.ads.core.common.InternalAdError;
import com.facebook.ads.core.util.logging.AdLogType;
import com.facebook.ads.core.util.logging.AdLogger;
import com.facebook.ads.internal.adapters.AdapterListener;
import com.facebook.ads.internal.adapters.InterstitialAdapter;

class AdapterClickListener implements AdapterListener {

    final AdLoader adLoader;
    final Runnable runnable;

    AdapterClickListener(AdLoader adLoader, Runnable runnable) {
        super();
        this.adLoader = adLoader;
        this.runnable = runnable;
    }

    @Override
    public void onAdOpened() {
        adLoader.listener.onAdOpened();
    }

    @Override
    public void onAdExpanded(InterstitialAdapter adAdapter) {
        adLoader.listener.onAdExpanded();
    }

    @Override
    public void onAdLoadError(InterstitialAdapter adAdapter, AdError adError) {
        // The identity check drops reports from any adapter other than the one being requested.
        if (adAdapter != adLoader.requestAdapter) {
            return;
        } else {
            // The pending runnable is cancelled first so it cannot run again after this failure is
            // handled.
            adLoader.handler.removeCallbacks(runnable);
            adLoader.destroyAdapter(adAdapter);
            adLoader.postErrorOnMain();
            adLoader.listener.onAdError(new InternalAdError(adError.getErrorCode(), adError.getErrorMessage()));
            return;
        }
    }

    @Override
    public void onOpenUrl(InterstitialAdapter adAdapter, String link, boolean openLink) {

        // onAdClosed is reported before the link checks, so it fires even when no link opens.
        adLoader.listener.onAdClosed();

        // A false openLink, a null link or an empty link opens nothing.
        if (!openLink || TextUtils.isEmpty(link)) {
            return;
        }

        Intent intent = new Intent("android.intent.action.VIEW");

        if (!(adLoader.request.context instanceof Activity)) {
            // The extra flag is added only when the context is not an Activity, since starting an
            // activity from such a context needs it.
            intent.addFlags(0x10000000);
        }

        intent.setData(Uri.parse(link));
        adLoader.request.context.startActivity(intent);
    }

    @Override
    public void onAdClicked(InterstitialAdapter adAdapter) {
        adLoader.listener.onAdClicked();
    }

    @Override
    public void onAdLoaded(InterstitialAdapter adapter) {
        if (adapter != adLoader.requestAdapter) {
            return;
        }

        // Reached only when requestAdapter is also null. The failure is logged and then sent
        // through onAdLoadError, whose identity check (null == null) passes, so the usual error
        // path runs.
        if (adapter == null) {
            AdLogger.log(adLoader.appContext,
                    "",
                    AdLogType.ADAPTER_ERROR,
                    new ErrorDetails(AdErrorType.NO_ADAPTER_ON_LOAD,
                            "Adapter is null on loadInterstitialAd"));

            onAdLoadError(adapter, AdError.create(2004));
            return;
        }

        adLoader.handler.removeCallbacks(runnable);
        adLoader.adapter = adapter;
        adLoader.listener.onAdLoaded(adapter);
        // A refresh is scheduled only after the listener has been told of the load.
        adLoader.scheduleRefresh();
    }

    @Override
    public void onAdImpression(InterstitialAdapter adapter) {
        adLoader.listener.onAdImpression();
    }
}
