/*
 * Click listener that opens the privacy policy page in a Chrome Custom Tab, using the owning
 * ReferEarnFragment's context; ReferEarnFragment attaches it to the privacy text.
 */
package com.veltavex.benefitomessenger.chat;

import android.net.Uri;
import android.support.customtabs.CustomTabsIntent;
import android.view.View;

class PrivacyLinkListener implements View.OnClickListener {
    final ReferEarnFragment owner;

    PrivacyLinkListener(ReferEarnFragment ownerArg) {
        owner=ownerArg;
    }

    @Override
    public void onClick(View v) {
        CustomTabsIntent customTabsIntent = new CustomTabsIntent.Builder().build();
        customTabsIntent.launchUrl(
                owner.getContext(), Uri.parse("http://app.example/privacy.html"));
    }
}
