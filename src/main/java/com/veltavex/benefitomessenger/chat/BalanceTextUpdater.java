package com.veltavex.benefitomessenger.chat;

import android.animation.ValueAnimator;

class BalanceTextUpdater implements ValueAnimator.AnimatorUpdateListener {

    final StatsResponseListener owner;
    BalanceTextUpdater(StatsResponseListener owner) {
        this.owner = owner;
    }

    @Override
    public void onAnimationUpdate(ValueAnimator valueAnimator) {
        // An animated value of 42 becomes "SAN Points:-42".
        this.owner.fragment.balanceText.setText("SAN Points:-" + valueAnimator.getAnimatedValue().toString());
    }
}
