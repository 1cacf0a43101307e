// Stand-in for the ad SDK's interstitial image load listener (ad network not available here).
package com.facebook.ads.interstitial;

import com.facebook.ads.internal.view.image.ImageLoader;

class ImageLoadListener implements ImageLoader.Listener {
    final InterstitialContentView owner;

    ImageLoadListener(InterstitialContentView owner) {
        this.owner = owner;
    }
}
