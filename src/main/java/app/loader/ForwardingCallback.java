/*
 * Ignores the result it receives and restarts the ad request with the context, slot, config and
 * cache flag stored in the NativeAdCallback that created it.
 */
package app.loader;

import app.callback.ListCallback;

import java.util.ArrayList;

class ForwardingCallback implements ListCallback {
    final NativeAdCallback owner;

    ForwardingCallback(NativeAdCallback nativeCallback) {
        owner = nativeCallback;
    }

    @Override
    public void onResult(ArrayList<String> result) {
        AdLoader.requestAds(owner.context, owner.adListener, owner.config, owner.useCache);
    }
}
