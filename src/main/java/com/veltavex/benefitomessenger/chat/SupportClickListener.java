/*
 * Click listener that starts the Support activity from the owning ReferEarnFragment's activity;
 * ReferEarnFragment attaches it to the support text.
 */
package com.veltavex.benefitomessenger.chat;

import android.content.Intent;
import android.view.View;

import com.veltavex.benefitomessenger.Activites.Support;

class SupportClickListener implements View.OnClickListener {
    final ReferEarnFragment owner;

    SupportClickListener(ReferEarnFragment ownerArg) {
        owner=ownerArg;
    }

    @Override
    public void onClick(View v) {
        Intent myIntent = new Intent(owner.getActivity(), Support.class);
        owner.startActivity(myIntent);
    }
}
