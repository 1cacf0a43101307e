package com.facebook.ads;

import com.facebook.ads.core.callback.AdCallback;

/**
 * Helper class to create abstract callbacks.
 */
public abstract class CallbackFactory implements Ad {

    /**
     * A noop callback is a callback that does nothing when callbacks are triggered.
     */
    public static AdCallback.Listener createNoOpCallback() {
        return new NoOpCallback();
    }
}
