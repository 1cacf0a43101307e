package com.veltavex.benefitomessenger.Activites;

import android.net.Uri;
import android.support.customtabs.CustomTabsIntent;
import android.view.View;

/**
 * Opens the install link of the picture notification (pictureUrl) in a Custom Tab.
 */
class PictureInstallClickListener implements View.OnClickListener {
    final PictureNotificationActivity activity;

    PictureInstallClickListener(PictureNotificationActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        CustomTabsIntent customTabsIntent = new CustomTabsIntent.Builder().build();
        customTabsIntent.launchUrl(activity, Uri.parse(activity.pictureUrl));
    }
}
