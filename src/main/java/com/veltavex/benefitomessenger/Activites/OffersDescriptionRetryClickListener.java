package com.veltavex.benefitomessenger.Activites;

import android.view.View;

/**
 * Shares the offer when the share icon is tapped.
 */
class OffersDescriptionRetryClickListener implements View.OnClickListener {
    final OffersDescription offersDescription;

    OffersDescriptionRetryClickListener(OffersDescription offersDescription) {
        this.offersDescription = offersDescription;
    }

    @Override
    public void onClick(View view) {
        offersDescription.shareOffer();
    }
}
