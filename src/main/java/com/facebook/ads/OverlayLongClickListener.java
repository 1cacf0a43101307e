/*
 * Long-press handler that AdViewListener puts on banner content; it reaches the overlay and
 * content view through the listener's AdView.
 */
package com.facebook.ads;

import android.view.View;

class OverlayLongClickListener implements View.OnLongClickListener {

    final AdViewListener adViewListener;

    OverlayLongClickListener(AdViewListener adviewlistener) {
        super();
        this.adViewListener = adviewlistener;
    }

    // A long press toggles the overlay's visibility.
    @Override
    public boolean onLongClick(View v) {
        // Bounds are reset to the content's current size on each press, so the overlay covers the
        // view even after a resize.
        adViewListener.adView.overlay.setBounds(0, 0, adViewListener.adView.contentView.getWidth(), adViewListener.adView.contentView.getHeight());
        adViewListener.adView.overlay.setOverlayVisible(!adViewListener.adView.overlay.isOverlayVisible());
        // Returning true consumes the long press.
        return true;
    }
}
