/*
 * Watches a carousel RecyclerView's scrolling to choose which card plays video. In vertical mode
 * it also dims cards and reports the fully visible card. Each scroll event refreshes the edge
 * cards, updates every visible card and reports the position. When scrolling settles, or on the
 * first scroll event, the first unseen, mostly visible video card plays unless another card
 * already plays. The three listener objects share idle, autoScrollEnabled and the seen positions
 * with the card views. Card tags carry the position used to index cards and to aim scrolls.
 */
package com.facebook.ads.interstitial.view.carousel;

import android.graphics.Rect;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.LinearSmoothScroller;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.facebook.ads.core.viewability.ViewabilityChecker;
import com.facebook.ads.internal.view.component.layout.carousel.CarouselCardView;

import java.util.HashSet;
import java.util.List;
import java.util.Set;

public class CarouselScrollController extends RecyclerView.OnScrollListener {

    /**
     * True after scrolling settles and false during each later scroll event; the attach listener
     * reads it to toggle autoScrollEnabled.
     */
    boolean idle;
    /**
     * When false, autoPlayCurrentCard does nothing.
     */
    boolean autoScrollEnabled = true;

    /**
     * Set to -1 when restoreLastFocusedCard finds no playing card; otherwise it holds the position
     * that was paused.
     */
    private int lastFocusedPosition = -1;

    private final LinearLayoutManager layoutManager;
    private final RecyclerView.SmoothScroller smoothScroller;
    /**
     * Positions whose video was selected; autoplay skips them until they scroll mostly out of
     * view.
     */
    private final Set<Integer> seenPositions = new HashSet<>();
    private final int orientation;
    private final CarouselCardView.AlphaHolder alphaListener = new CardAlphaListener(this);

    private final CarouselCardView.SelectionListener selectionListener = new CardPositionListener(this);

    private final CarouselCardView.AttachListener attachListener = new CardAttachListener(this);

    /**
     * Cleared by the first video card that updateCardAlpha checks, so the alpha holder is set only
     * once.
     */
    private boolean autoPlayPending = true;
    /**
     * Makes the first onScrolled call act like a settled scroll, so a card can autoplay before the
     * user scrolls.
     */
    private boolean initialScrollPending = true;
    @Nullable
    private CarouselCardView.ScrollCallback callback;
    private List<CardInfo> cards;

    final ViewabilityChecker viewabilityTracker;

    /**
     * Registers itself on the view. The layout manager is always a LinearLayoutManager because
     * CarouselRecyclerView fixes it.
     */
    CarouselScrollController(CarouselRecyclerView recyclerView, int orientation, List<CardInfo> adapter, ViewabilityChecker viewabilityTracker) {
        this.layoutManager = recyclerView.getLayoutManager();
        this.orientation = orientation;
        this.cards = adapter;
        this.viewabilityTracker = viewabilityTracker;
        smoothScroller = new LinearSmoothScroller(recyclerView.getContext());
        recyclerView.addOnScrollListener(this);
    }

    /**
     * Search used for autoplay, with the bounds check on.
     */
    @Nullable
    private CarouselCardView findVisibleCard(int from, int to) {
        return findVisibleCardInRange(from, to, true);
    }

    @Nullable
    private CarouselCardView findVisibleCardInRange(int from, int to, boolean checkCardSizes) {
        CarouselCardView firstCard = null;
        // Positions without a laid-out card view (-1 when there are no cards) are skipped.
        for (int i = from; i <= to; i++) {
            View view = layoutManager.findViewByPosition(i);
            CarouselCardView card = (CarouselCardView) view;
            if (card == null) {
                continue;
            }
            if (card.isPlaying()) {
                // Stop when a card in the range is already playing
                return null;
            }

            boolean cardIsMostlyVisible = isCardMostlyVisible(view);
            if (firstCard == null &&
                    card.hasVideo() &&
                    cardIsMostlyVisible &&
                    !seenPositions.contains(i) &&
                    (!checkCardSizes || isCardWithinBounds(card))) {
                firstCard = card;
            }

            // A video card that is mostly out of view is unmarked, so it can be chosen again when
            // it returns.
            if (card.hasVideo() && !cardIsMostlyVisible) {
                setCardSeen(i, false);
            }
        }
        return firstCard;
    }

    /**
     * Searches from the card after the selected one to the last visible position, with the bounds
     * check off so a card partly off to the right still counts. If the selected card is the last
     * visible one, from exceeds to and nothing happens.
     */
    void scrollToNextCard(int currentSelectedCardPosition) {
        int from = currentSelectedCardPosition + 1;
        int to = layoutManager.findLastVisibleItemPosition();
        CarouselCardView nextCard = findVisibleCardInRange(from, to, false);
        if (nextCard != null) {
            nextCard.play();
            smoothScrollTo(((int) nextCard.getTag(-1593835536)));
        }
    }

    /**
     * Runs only in vertical mode with a callback set. It prefers the first completely visible
     * position; when there is none (-1), it uses the first visible position when dx < 0 and the
     * last otherwise. For example, visible 3..4 with none complete and dx = 12 reports 4.
     */
    private void reportCurrentPosition(int firstVisibleItem, int lastVisibleItem, int dx) {
        if (!isVertical() || callback == null) {
            return;
        }
        int smallestVisiblePercentPosition = layoutManager.findFirstCompletelyVisibleItemPosition();
        int fullyVisibleItem = smallestVisiblePercentPosition != -1 ?
                               smallestVisiblePercentPosition :
                               dx < 0 ? firstVisibleItem : lastVisibleItem;
        callback.onCardVisible(fullyVisibleItem);
    }

    void setCardSeen(int position, boolean seen) {
        if (seen) {
            seenPositions.add(position);
        } else {
            seenPositions.remove(position);
        }
    }

    /**
     * Visible cards are fully opaque and the rest are at half opacity.
     */
    private static void setCardAlpha(View view, boolean isVisible) {
        float alpha = isVisible ? 1.0f : 0.5f;
        view.setAlpha(alpha);
    }

    /**
     * Dimming happens only in vertical mode, but a playing card that is not visible is paused in
     * either orientation.
     */
    private void updateCardState(CarouselCardView card, boolean visible) {
        if (isVertical()) {
            setCardAlpha(card, visible);
        }

        if (!visible && card.isPlaying()) {
            card.pause();
        }
    }

    /**
     * Compares only on-screen width to full width, ignoring height: 150 of 1000 pixels gives 0.15
     * and counts as visible, while 149 does not.
     */
    private static boolean isCardMostlyVisible(View view) {
        Rect globalVisibleRect = new Rect();
        view.getGlobalVisibleRect(globalVisibleRect);
        int width = globalVisibleRect.width();
        int totalWidth = view.getWidth();
        return (float) width / totalWidth >= 0.15f;
    }

    /**
     * Returns true only for the first card with video that is checked.
     */
    private boolean consumeFirstImpression(CarouselCardView card) {
        if (autoPlayPending && card.hasVideo()) {
            autoPlayPending = false;
            return true;
        }
        return false;
    }

    /**
     * One scroller is reused: each call retargets it and starts a new smooth scroll.
     */
    private void smoothScrollTo(int targetPosition) {
        smoothScroller.setTargetPosition(targetPosition);
        layoutManager.startSmoothScroll(smoothScroller);
    }

    private void updateCardsInRange(int firstVisibleItem, int lastVisibleItem) {
        for (int i = firstVisibleItem; i <= lastVisibleItem; i++) {
            updateCardAlpha(i);
        }
    }

    private static boolean isCardWithinBounds(CarouselCardView card) {
        // The limit is 1.3 widths from the start. With width 1000, x = 250 ends at 1250 and
        // passes, while x = 400 ends at 1400 and fails; a card passes only when its x is at most
        // 0.3 widths.
        int visibleAreaRightLimit = (int) (card.getWidth() * 1.3f);
        // Checks if the card start and its width are within the visible area
        int cardRight = (int) (card.getX() + card.getWidth());
        return cardRight <= visibleAreaRightLimit;
    }

    /**
     * Marks a card that is at least 15% visible as visible. For the first video card ever checked,
     * it also sets the shared alpha holder to 1 if that card's creative enables autoplay, and to 0
     * otherwise.
     */
    private void updateCardAlpha(int position) {
        View view = layoutManager.findViewByPosition(position);
        CarouselCardView card = (CarouselCardView) view;
        if (view == null) {
            return;
        }
        if (isCardMostlyVisible(view)) {
            updateCardState(card, true);
        }
        if (consumeFirstImpression(card)) {
            CardInfo currentCardInfo = cards.get(((int) card.getTag(-1593835536)));
            alphaListener.setAlpha(currentCardInfo.getAdData().getCreative().isAutoplayEnabled() ? 1f : 0f);
        }
    }

    /**
     * Only the two edge positions are checked; an edge card under 15% visible is dimmed in
     * vertical mode and paused if it is playing.
     */
    private void refreshCardsVisibility(int firstCardPosition, int lastCardPosition) {
        refreshCardVisibility(firstCardPosition);
        refreshCardVisibility(lastCardPosition);
    }

    private void refreshCardVisibility(int cardPosition) {
        View firstCardView = layoutManager.findViewByPosition(cardPosition);
        CarouselCardView firstCard = (CarouselCardView) firstCardView;
        if (firstCardView != null && !isCardMostlyVisible(firstCardView)) {
            updateCardState(firstCard, false);
        }
    }

    /**
     * With 5 cards and card 2 fully visible, this scrolls to 3. With card 4 fully visible, or
     * none, it does nothing.
     */
    final void advanceToVisibleCard() {
        int smallestVisibleItem = layoutManager.findFirstCompletelyVisibleItemPosition();
        // Nothing to do when no card is fully visible or the fully visible card is the last one.
        if (smallestVisibleItem != RecyclerView.NO_POSITION &&
                smallestVisibleItem < cards.size() - 1) {
            int newVisibleItem = smallestVisibleItem + 1;
            smoothScrollTo(newVisibleItem);
        }
    }

    /**
     * Plays the card chosen by findVisibleCard; nothing plays if a visible card is already playing
     * or no unseen video card qualifies.
     */
    private void autoPlayCurrentCard() {
        if (!autoScrollEnabled) {
            return;
        }

        int firstVisibleItem = layoutManager.findFirstVisibleItemPosition();
        int lastVisibleItem = layoutManager.findLastVisibleItemPosition();
        CarouselCardView videoToPlay = findVisibleCard(firstVisibleItem, lastVisibleItem);
        if (videoToPlay != null) {
            videoToPlay.play();
        }
    }

    final boolean isVertical() {
        return orientation == RecyclerView.VERTICAL;
    }

    /**
     * Pauses the first playing card among the visible positions and remembers it. The i < 0 check
     * ends the loop when the manager reports no visible items (-1).
     */
    public void restoreLastFocusedCard() {
        lastFocusedPosition = -1;
        int firstVisibleItem = layoutManager.findFirstVisibleItemPosition();
        int lastVisibleItem = layoutManager.findLastVisibleItemPosition();

        for (int i = firstVisibleItem; i <= lastVisibleItem; i++) {
            if (i < 0) {
                break;
            }

            View view = layoutManager.findViewByPosition(i);
            if (view == null) {
                continue;
            }
            CarouselCardView card = (CarouselCardView) view;
            if (card.isPlaying()) {
                lastFocusedPosition = i;
                card.pause();
                break;
            }
        }
    }

    void setCallback(@Nullable CarouselCardView.ScrollCallback callback) {
        this.callback = callback;
    }

    /**
     * Calls play on the card remembered by restoreLastFocusedCard; with -1 it does nothing, and
     * the position is not cleared afterwards.
     */
    public void pauseCurrentCard() {
        View view = layoutManager.findViewByPosition(lastFocusedPosition);
        CarouselCardView card = (CarouselCardView) view;
        if (lastFocusedPosition >= 0) {
            card.play();
        }
    }

    /**
     * Each getter returns the single instance built with this controller, so card views act on
     * this controller's state.
     */
    public CarouselCardView.AlphaHolder getAlphaListener() {
        return alphaListener;
    }

    public CarouselCardView.SelectionListener getSelectionListener() {
        return selectionListener;
    }

    public CarouselCardView.AttachListener getAttachListener() {
        return attachListener;
    }

    @Override
    public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
        super.onScrollStateChanged(recyclerView, newState);
        // Only the settled state sets idle and tries autoplay; the dragging and settling states
        // are ignored.
        if (newState == RecyclerView.SCROLL_STATE_IDLE) {
            idle = true;
            autoPlayCurrentCard();
        }
    }

    @Override
    public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
        super.onScrolled(recyclerView, dx, dy);
        // Any scroll clears idle, except on the first event, which counts as idle once so a card
        // can autoplay.
        idle = false;
        if (initialScrollPending) {
            idle = true;
            autoPlayCurrentCard();
            initialScrollPending = false;
        }

        // The order matters: edge cards are dimmed or paused first, then visible ones are
        // restored, so a card under 15% visible stays dimmed.
        int firstVisibleItem = layoutManager.findFirstVisibleItemPosition();
        int lastVisibleItem = layoutManager.findLastVisibleItemPosition();
        refreshCardsVisibility(firstVisibleItem, lastVisibleItem);
        updateCardsInRange(firstVisibleItem, lastVisibleItem);
        reportCurrentPosition(firstVisibleItem, lastVisibleItem, dx);
    }
}
