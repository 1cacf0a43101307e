/*
 * Handles native adapter load results from the adapter the loader is requesting. Each result
 * cancels the pending runnable. A success sets the current adapter and tells the listener. A
 * failure destroys the adapter and calls postErrorOnMain. The REQUEST tracking URLs fire at most
 * once per listener, guarded by hasFired, and carry delay parameters built from the timeout; a
 * failure also adds its error code and message.
 */
package com.facebook.ads.core;

import com.facebook.ads.core.placement.TrackingEventType;
import com.facebook.ads.core.placement.TrackingUrlProvider;
import com.facebook.ads.core.common.InternalAdError;
import com.facebook.ads.internal.adapters.AdapterLoadListener;
import com.facebook.ads.internal.adapters.NativeAdapter;

import java.util.Map;

class LoadListener implements AdapterLoadListener {
    final AdLoader adLoader;
    final Runnable runnable;
    /**
     * Passed to createDelayParams so tracking reports are built from the load timeout.
     */
    final long timeout;
    boolean hasFired;
    final TrackingUrlProvider trackingUrlProvider;
    boolean loadCompleted;
    boolean loadFailed;

    LoadListener(AdLoader adLoader,
                 Runnable runnable,
                 long timeout,
                 TrackingUrlProvider trackingUrlProvider) {
        super();

        this.adLoader = adLoader;
        this.runnable = runnable;
        this.timeout = timeout;
        this.trackingUrlProvider = trackingUrlProvider;

        hasFired = false;
        loadCompleted = false;
        loadFailed = false;
    }

    @Override
    public void onLoaded(NativeAdapter adapter) {
        if (adapter != adLoader.requestAdapter) {
            return;
        }

        adLoader.handler.removeCallbacks(runnable);

        adLoader.adapter = adapter;
        adLoader.listener.onAdLoaded(adapter);

        // The listener hears about every load from the current adapter, but tracking fires only
        // for the first result.
        if (hasFired) {
            return;
        }

        hasFired = true;

        Map<String, String> params = adLoader.createDelayParams(timeout);

        adLoader.fireTrackingUrls(trackingUrlProvider.getUrls(TrackingEventType.REQUEST), params);
    }

    @Override
    public void onLoadError(NativeAdapter adapter, InternalAdError error) {
        if (adapter != adLoader.requestAdapter) {
            return;
        }

        adLoader.handler.removeCallbacks(runnable);
        adLoader.destroyAdapter(adapter);

        if (!hasFired) {
            hasFired = true;

            Map<String, String> params = adLoader.createDelayParams(timeout);
            // String.valueOf turns a null message into the text "null" rather than failing.
            params.put("error", String.valueOf(error.getErrorType().getCode()));
            params.put("msg", String.valueOf(error.getMessage()));

            adLoader.fireTrackingUrls(trackingUrlProvider.getUrls(TrackingEventType.REQUEST), params);
        }

        // Called whether or not tracking fired, so every failure from the current adapter reaches
        // it.
        adLoader.postErrorOnMain();
    }


}
