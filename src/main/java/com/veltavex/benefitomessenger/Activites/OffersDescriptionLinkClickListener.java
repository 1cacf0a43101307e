package com.veltavex.benefitomessenger.Activites;

import android.net.Uri;
import android.support.customtabs.CustomTabsIntent;
import android.view.View;

/**
 * Reports the earn start for the offer before opening the offer link in a Custom Tab.
 */
class OffersDescriptionLinkClickListener implements View.OnClickListener {
    final OffersDescription offersDescription;

    OffersDescriptionLinkClickListener(OffersDescription offersDescription) {
        this.offersDescription = offersDescription;
    }

    @Override
    public void onClick(View view) {
        // The earn start is sent before launch, so it is reported even if opening the link fails.
        offersDescription.startEarn(offersDescription.offerId);
        CustomTabsIntent customTabsIntent = new CustomTabsIntent.Builder().build();
        customTabsIntent.launchUrl(offersDescription, Uri.parse(offersDescription.offerUrl));
    }
}
