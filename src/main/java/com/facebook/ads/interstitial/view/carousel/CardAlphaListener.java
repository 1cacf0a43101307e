/*
 * Holds a single alpha value for carousel cards, starting at 0. The controller later writes 1 or 0
 * to it, based on the autoplay setting of the first video card it checks.
 */
package com.facebook.ads.interstitial.view.carousel;

import com.facebook.ads.internal.view.component.layout.carousel.CarouselCardView;

class CardAlphaListener implements CarouselCardView.AlphaHolder {
    final CarouselScrollController owner;
    private float alpha;

    CardAlphaListener(CarouselScrollController owner) {
        this.owner = owner;
        this.alpha = 0.0f;
    }

    @Override
    public float getAlpha() {
        return alpha;
    }

    @Override
    public void setAlpha(float alpha) {
        this.alpha = alpha;
    }
}
