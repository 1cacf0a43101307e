// Stand-in for the ad SDK's interstitial adapter listener (ad network not available here).
package com.facebook.ads.internal.adapters;

import com.facebook.ads.AdError;

public interface AdapterListener {
    void onAdOpened();

    void onAdExpanded(InterstitialAdapter adapter);

    void onAdLoadError(InterstitialAdapter adapter, AdError adError);

    void onOpenUrl(InterstitialAdapter adapter, String link, boolean openLink);

    void onAdClicked(InterstitialAdapter adapter);

    void onAdLoaded(InterstitialAdapter adapter);

    void onAdImpression(InterstitialAdapter adapter);
}
