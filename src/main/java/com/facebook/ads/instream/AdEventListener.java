/*
 * Callbacks an instream adapter raises through its lifecycle, each naming the adapter;
 * AdEventForwarder implements them to relay events to AdLoader's listener.
 */
package com.facebook.ads.instream;

import android.view.View;

import com.facebook.ads.AdError;
import com.facebook.ads.internal.adapters.InstreamAdapter;

public interface AdEventListener {
  void onAdLoaded(InstreamAdapter adapter);

  void onAdViewReady(InstreamAdapter adapter, View view);

  void onAdError(InstreamAdapter adapter, AdError error);

  void onAdImpression(InstreamAdapter adapter);

  void onAdClicked(InstreamAdapter adapter);

  void onAdCompleted(InstreamAdapter adapter);
}
