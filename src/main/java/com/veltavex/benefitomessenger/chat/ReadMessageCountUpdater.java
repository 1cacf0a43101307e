/*
 * Driven by the read_msg animator in StatsResponseListener, which holds the reference to the
 * wallet fragment.
 */
package com.veltavex.benefitomessenger.chat;

import android.animation.ValueAnimator;

/**
 * Writes each animated step of the read-message count into readText.
 */
class ReadMessageCountUpdater implements ValueAnimator.AnimatorUpdateListener {

    final StatsResponseListener owner;
    ReadMessageCountUpdater(StatsResponseListener owner) {
        this.owner = owner;
    }

    @Override
    public void onAnimationUpdate(ValueAnimator valueAnimator) {
        // Only the bare number is shown, with no label, unlike the balance and withdrawal texts.
        this.owner.fragment.readText.setText(valueAnimator.getAnimatedValue().toString());
    }
}
