/*
 * Task that calls loadAdFromAdapter and logs any Exception as LOAD_ERROR instead of letting it
 * escape the handler; Errors are not caught.
 */
package com.facebook.ads.core;

import com.facebook.ads.core.util.logging.AdLogType;
import com.facebook.ads.core.util.logging.AdLogger;

class LoadRunnable implements Runnable {

    final AdLoader adLoader;

    LoadRunnable(AdLoader adLoader) {
        super();
        this.adLoader = adLoader;
    }

    @Override
    public void run() {
        try {
            this.adLoader.loadAdFromAdapter();
        } catch (Exception e) {
            AdLogger
                    .log(this.adLoader.appContext, "", AdLogType.LOAD_ERROR, e);
        }
    }
}
