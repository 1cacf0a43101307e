/*
 * Driven by the readme_msg animator in StatsResponseListener, reaching readmeText through that
 * listener's wallet fragment.
 */
package com.veltavex.benefitomessenger.chat;

import android.animation.ValueAnimator;

/**
 * Writes each animated step of the readme_msg count into readmeText.
 */
class ReadmeMessageCountUpdater implements ValueAnimator.AnimatorUpdateListener {

    final StatsResponseListener owner;
    ReadmeMessageCountUpdater(StatsResponseListener owner) {
        this.owner = owner;
    }

    @Override
    public void onAnimationUpdate(ValueAnimator valueAnimator) {
        // Only the number is shown, so an animated value of 7 appears as "7".
        this.owner.fragment.readmeText.setText(valueAnimator.getAnimatedValue().toString());
    }
}
