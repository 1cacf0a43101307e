package com.facebook.ads;

import com.facebook.ads.core.callback.AdCallback;

/**
 * This is a Noop {@link AdCallback.Listener} intended to be used by {@link CallbackFactory}.
 */
final class NoOpCallback implements AdCallback.Listener {
    // intentional
}
