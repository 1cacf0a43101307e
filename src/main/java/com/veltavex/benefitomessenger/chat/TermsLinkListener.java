/*
 * Click listener for the terms text that reads the address from the term_condition_link string
 * resource at click time and opens it in a Chrome Custom Tab using the owning fragment's context.
 */
package com.veltavex.benefitomessenger.chat;

import android.net.Uri;
import android.support.customtabs.CustomTabsIntent;
import android.view.View;

import com.veltavex.benefitomessenger.R;

class TermsLinkListener implements View.OnClickListener {
    final ReferEarnFragment owner;

    TermsLinkListener(ReferEarnFragment ownerArg) {
        owner=ownerArg;
    }

    @Override
    public void onClick(View v) {
        String link = owner.getResources().getString(R.string.term_condition_link);
        CustomTabsIntent customTabsIntent = new CustomTabsIntent.Builder().build();
        customTabsIntent.launchUrl(
                owner.getContext(), Uri.parse(link));
    }
}
