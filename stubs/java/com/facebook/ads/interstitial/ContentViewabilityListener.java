// Stand-in for the ad SDK's interstitial viewability listener (ad network not available here).
package com.facebook.ads.interstitial;

import com.facebook.ads.core.viewability.ViewabilityChecker;

class ContentViewabilityListener implements ViewabilityChecker.Listener {
    final InterstitialContentView owner;

    ContentViewabilityListener(InterstitialContentView owner) {
        this.owner = owner;
    }
}
