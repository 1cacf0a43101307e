/*
 * Reacts as carousel cards are attached or detached. Each attached card is prepared; while the
 * carousel is idle, attaching enables auto-scroll and detaching disables it. The first card's
 * attachment starts a pending viewability check.
 */
package com.facebook.ads.interstitial.view.carousel;

import android.view.View;

import com.facebook.ads.internal.view.component.layout.carousel.CarouselCardView;

class CardAttachListener implements CarouselCardView.AttachListener {
    final CarouselScrollController owner;

    CardAttachListener(CarouselScrollController owner) {
        this.owner = owner;
    }

    @Override
    public void onAttached(View view) {
        CarouselCardView card = (CarouselCardView) view;
        card.prepare();
        if (owner.idle) {
            owner.autoScrollEnabled = true;
        }

        // The card's tag holds its position; tag 0 starts the tracker only while it is still
        // pending.
        if (owner.viewabilityTracker.isPending() && ((Integer) card.getTag(-1593835536)) == 0) {
            // The very first card is attached
            owner.viewabilityTracker.start();
        }
    }

    @Override
    public void onDetached(View view) {
        if (owner.idle) {
            owner.autoScrollEnabled = false;
        }
    }
}
