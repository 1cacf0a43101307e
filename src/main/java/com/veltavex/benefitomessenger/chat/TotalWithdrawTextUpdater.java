/*
 * Shows each step of the total_withdraw count-up, started by StatsResponseListener, in the
 * wallet's withdrawal text.
 */
package com.veltavex.benefitomessenger.chat;

import android.animation.ValueAnimator;

class TotalWithdrawTextUpdater implements ValueAnimator.AnimatorUpdateListener {

    final StatsResponseListener owner;
    TotalWithdrawTextUpdater(StatsResponseListener owner) {
        this.owner = owner;
    }

    @Override
    public void onAnimationUpdate(ValueAnimator valueAnimator) {
        // An animated value of 300 becomes "Total Withdrawal:-300".
        this.owner.fragment.withdrawalText.setText("Total Withdrawal:-" + valueAnimator.getAnimatedValue().toString());
    }
}
