/*
 * Forwards rewarded-video adapter events to the AdLoader's listener, mostly one to one. There are
 * three exceptions. A viewed event is reported as onAdImpression rather than
 * onRewardedVideoImpression. A load makes the adapter current without comparing it to
 * requestAdapter. An error also destroys the adapter and calls postErrorOnMain.
 */
package com.facebook.ads.core;

import com.facebook.ads.AdError;
import com.facebook.ads.core.common.AdErrorType;
import com.facebook.ads.core.common.InternalAdError;
import com.facebook.ads.internal.adapters.RewardedVideoAdapter;
import com.facebook.ads.internal.adapters.RewardedVideoAdapterListener;

class NativeEventForwarder implements RewardedVideoAdapterListener {
  final AdLoader adLoader;

  NativeEventForwarder(AdLoader adLoader) {
    super();
    this.adLoader = adLoader;
  }

  @Override
  public void onRewardedVideoClosed() {
    adLoader.listener.onRewardedVideoClosed();
  }

  @Override
  public void onRewardedVideoPlaybackStarted(RewardedVideoAdapter adapter) {
    adLoader.listener.onRewardedVideoPlaybackStarted();
  }

  @Override
  public void onRewardedVideoError(RewardedVideoAdapter adapter, AdError error) {
    // The adapter's AdError is not passed on: the listener always gets INTERNAL_ERROR with a null
    // message, and only then is the adapter destroyed.
    adLoader.listener.onAdError(new InternalAdError(AdErrorType.INTERNAL_ERROR, null));
    adLoader.destroyAdapter(adapter);
    adLoader.postErrorOnMain();
  }

  @Override
  public void onRewardedVideoCompleted() {
    adLoader.listener.onRewardedVideoCompleted();
  }

  @Override
  public void onRewardedVideoImpression(RewardedVideoAdapter adapter) {
    adLoader.listener.onRewardedVideoImpression();
  }

  @Override
  public void onAdClosed(RewardedVideoAdapter adapter) {
    adLoader.listener.onAdClosed();
  }

  @Override
  public void onRewardedVideoLoaded(RewardedVideoAdapter adapter) {
    // The adapter is stored before the listener is told, so listener code sees it as the loader's
    // current adapter.
    this.adLoader.adapter = adapter;
    this.adLoader.listener.onAdLoaded(adapter);
  }

  @Override
  public void onRewardedVideoEnded(RewardedVideoAdapter adapter) {
    adLoader.listener.onRewardedVideoEnded();
  }

  @Override
  public void onRewardedVideoViewed(RewardedVideoAdapter adapter) {
    this.adLoader.listener.onAdImpression();
  }
}
