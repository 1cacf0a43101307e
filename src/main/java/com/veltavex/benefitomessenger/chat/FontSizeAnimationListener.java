/*
 * Applies each animated font size to all five wallet text views at once, so their sizes stay equal
 * while the animation runs.
 */
package com.veltavex.benefitomessenger.chat;

import android.animation.ValueAnimator;

class FontSizeAnimationListener  implements ValueAnimator.AnimatorUpdateListener {

    final WalletFragment fragment;
    FontSizeAnimationListener(WalletFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onAnimationUpdate(ValueAnimator animator) {
        // The cast needs a float animator; an int animator would fail here with a
        // ClassCastException.
        float fontSize = (Float) animator.getAnimatedValue();
        fragment.readText.setTextSize(fontSize);
        fragment.sentText.setTextSize(fontSize);
        fragment.withdrawalText.setTextSize(fontSize);
        fragment.balanceText.setTextSize(fontSize);
        fragment.readmeText.setTextSize(fontSize);
    }
}
