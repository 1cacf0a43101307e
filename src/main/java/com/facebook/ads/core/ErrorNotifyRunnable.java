/*
 * Task that passes a stored InternalAdError to the loader's listener when run, so the report can
 * be posted to a handler.
 */
package com.facebook.ads.core;

import com.facebook.ads.core.common.InternalAdError;

class ErrorNotifyRunnable implements Runnable {

    final AdLoader adLoader;

    final InternalAdError error;

    ErrorNotifyRunnable(AdLoader adLoader, InternalAdError internaladerror) {
        super();
        this.adLoader = adLoader;
        this.error = internaladerror;
    }

    @Override
    public void run() {
        this.adLoader.listener.onAdError(error);
    }
}
