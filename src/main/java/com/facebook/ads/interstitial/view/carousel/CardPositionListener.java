/*
 * When a card is selected, marks its position as seen so autoplay skips it. It then scrolls one
 * card ahead in vertical mode, or plays and scrolls to the next visible video card otherwise.
 */
package com.facebook.ads.interstitial.view.carousel;

import com.facebook.ads.internal.view.component.layout.carousel.CarouselCardView;

class CardPositionListener implements CarouselCardView.SelectionListener {
    final CarouselScrollController owner;

    CardPositionListener(CarouselScrollController owner) {
        this.owner = owner;
    }

    @Override
    public void onCardSelected(int position) {
        owner.setCardSeen(position, true);
        if (owner.isVertical()) {
            owner.advanceToVisibleCard();
        } else {
            owner.scrollToNextCard(position);
        }
    }
}
