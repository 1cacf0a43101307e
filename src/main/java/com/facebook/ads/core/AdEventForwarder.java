/*
 * Turns instream adapter events into calls on the AdLoader's listener. Only the load event uses
 * the adapter argument; every other event forwards without it.
 */
package com.facebook.ads.core;

import android.view.View;

import com.facebook.ads.AdError;
import com.facebook.ads.instream.AdEventListener;
import com.facebook.ads.core.common.InternalAdError;
import com.facebook.ads.internal.adapters.InstreamAdapter;

class AdEventForwarder implements AdEventListener {
  final AdLoader adLoader;

  AdEventForwarder(AdLoader adLoader) {
    super();
    this.adLoader = adLoader;
  }

  @Override
  public void onAdLoaded(InstreamAdapter adapter) {
    // The adapter becomes the loader's current one, and started is cleared so this load counts as
    // not yet started.
    adLoader.adapter = adapter;
    adLoader.started = false;
    adLoader.listener.onAdLoaded(adapter);
  }

  @Override
  public void onAdViewReady(InstreamAdapter adapter, View view) {
    adLoader.listener.onAdViewReady(view);
  }

  @Override
  public void onAdError(InstreamAdapter adapter, AdError error) {
    // The public AdError becomes an InternalAdError that keeps its code and message.
    adLoader.listener.onAdError(
        new InternalAdError(error.getErrorCode(), error.getErrorMessage()));
  }

  @Override
  public void onAdImpression(InstreamAdapter adapter) {
    adLoader.listener.onAdImpression();
  }

  @Override
  public void onAdClicked(InstreamAdapter adapter) {
    adLoader.listener.onAdClicked();
  }

  @Override
  public void onAdCompleted(InstreamAdapter adapter) {
    adLoader.listener.onAdCompleted();
  }
}
