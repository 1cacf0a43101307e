package com.veltavex.benefitomessenger.Activites;

import android.view.View;

/**
 * Shares the offer when the share icon is tapped.
 */
class OffersDescriptionShareClickListener implements View.OnClickListener {
    final OffersDescription offersDescription;

    OffersDescriptionShareClickListener(OffersDescription offersDescription) {
        this.offersDescription = offersDescription;
    }

    @Override
    public void onClick(View view) {
        offersDescription.shareOffer();
    }
}
