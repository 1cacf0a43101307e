/*
 * Timeout task for a native load. It destroys the adapter and fires the REQUEST tracking URLs with
 * delay parameters marked error "-1" and message "timeout". Then it calls postErrorOnMain. Unlike
 * LoadListener, it takes no hasFired guard.
 */
package com.facebook.ads.core;

import com.facebook.ads.core.placement.TrackingEventType;
import com.facebook.ads.core.placement.TrackingUrlProvider;
import com.facebook.ads.internal.adapters.NativeAdapter;

import java.util.Map;

class LoadTimeoutRunnable implements Runnable {

    final AdLoader adLoader;
    final long timeout;
    final NativeAdapter adapter;
    final TrackingUrlProvider trackingUrlProvider;

    LoadTimeoutRunnable(AdLoader adLoader,
                        NativeAdapter nativeAdapter,
                        long timeout,
                        TrackingUrlProvider trackingUrlProvider) {

        super();

        this.adLoader = adLoader;
        adapter = nativeAdapter;
        this.timeout = timeout;
        this.trackingUrlProvider = trackingUrlProvider;
    }

    @Override
    public void run() {
        adLoader.destroyAdapter(adapter);

        Map<String, String> params = adLoader.createDelayParams(timeout);
        // Fixed values replace the error-type code and message that LoadListener sends for adapter
        // errors.
        params.put("error", "-1");
        params.put("msg", "timeout");

        adLoader.fireTrackingUrls(trackingUrlProvider.getUrls(TrackingEventType.REQUEST), params);

        adLoader.postErrorOnMain();
    }

}
