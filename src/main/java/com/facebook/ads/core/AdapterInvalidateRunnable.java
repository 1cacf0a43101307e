/*
 * Deferred banner task that, when run, destroys the given adapter through the loader and then
 * calls postErrorOnMain.
 */
package com.facebook.ads.core;

import com.facebook.ads.internal.adapters.BannerAdapter;

class AdapterInvalidateRunnable implements Runnable {
  final AdLoader adLoader;
  final BannerAdapter adapter;

  AdapterInvalidateRunnable(AdLoader adloader, BannerAdapter banneradapter) {
    super();
    this.adLoader = adloader;
    this.adapter = banneradapter;
  }

  @Override
  public void run() {
    this.adLoader.destroyAdapter(adapter);
    this.adLoader.postErrorOnMain();
  }
}
