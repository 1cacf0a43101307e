// Stand-in for the ad SDK's banner adapter listener (ad network not available here).
package com.facebook.ads.internal.adapters;

import android.view.View;

import com.facebook.ads.AdError;

public interface BannerAdapterEvents {
    void onAdImpression(BannerAdapter adapter);

    void onBannerLoaded(BannerAdapter adapter, View view);

    void onBannerError(BannerAdapter adapter, AdError error);

    void onAdClosed(BannerAdapter adapter);
}
