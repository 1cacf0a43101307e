/*
 * When run, reads the response from the holder. A response with a placement is stored on the
 * loader, followed by postErrorOnMain. A missing response or placement throws
 * IllegalStateException on the running thread.
 */
package com.facebook.ads.core;

import com.facebook.ads.core.placement.AdResponse;
import com.facebook.ads.core.response.ResponseHolder;

class PlacementResponseRunnable implements Runnable {

    final AdLoader adLoader;
    final ResponseHolder holder;

    PlacementResponseRunnable(AdLoader adLoader, ResponseHolder holder) {
        this.adLoader = adLoader;
        this.holder = holder;
    }

    @Override
    public void run() {
        AdResponse response = holder.getResponse();
        if (response != null && response.getPlacement() != null) {
            adLoader.adResponse = response;
            adLoader.postErrorOnMain();
        } else {
            throw new IllegalStateException("invalid placement in response");
        }
    }

}
