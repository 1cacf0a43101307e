package com.veltavex.benefitomessenger.Activites;

import android.net.Uri;
import android.support.customtabs.CustomTabsIntent;
import android.view.View;

/**
 * Records the click on the tracking URL before opening the offer link in a Custom Tab.
 */
class OffersDescriptionLinkClickListener implements View.OnClickListener {
    final OffersDescription offersDescription;

    OffersDescriptionLinkClickListener(OffersDescription offersDescription1) {
        offersDescription = offersDescription1;
    }

    @Override
    public void onClick(View view) {
        // Tracking runs before launch, so the click is counted even if opening the link fails.
        offersDescription.trackClick(offersDescription.trackingUrl);
        CustomTabsIntent customTabsIntent = new CustomTabsIntent.Builder().build();
        customTabsIntent.launchUrl(offersDescription, Uri.parse(offersDescription.linkUrl));
    }
}
