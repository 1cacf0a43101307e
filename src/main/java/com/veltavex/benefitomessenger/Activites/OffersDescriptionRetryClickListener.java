package com.veltavex.benefitomessenger.Activites;

import android.view.View;

/**
 * Shares the offer when the share icon is tapped.
 */
class OffersDescriptionRetryClickListener implements View.OnClickListener {
    final OffersDescription offersDescription;

    OffersDescriptionRetryClickListener(OffersDescription offersDescription1) {
        offersDescription = offersDescription1;
    }

    @Override
    public void onClick(View view) {
        offersDescription.shareOffer();
    }
}
