/*
 * Driven by the sent_msg animator in StatsResponseListener, reaching sentText through that
 * listener's wallet fragment.
 */
package com.veltavex.benefitomessenger.chat;

import android.animation.ValueAnimator;

/**
 * Writes each animated step of the sent-message count into sentText.
 */
class SentMessageCountUpdater implements ValueAnimator.AnimatorUpdateListener {

    final StatsResponseListener owner;
    SentMessageCountUpdater(StatsResponseListener owner) {
        this.owner = owner;
    }

    @Override
    public void onAnimationUpdate(ValueAnimator valueAnimator) {
        // The text is replaced on every animation frame and ends on the final sent_msg count.
        this.owner.fragment.sentText.setText(valueAnimator.getAnimatedValue().toString());
    }
}
