/*
 * Click listener for the refer button that calls ReferEarnFragment.shareReferral, which builds and
 * launches the share chooser.
 */
package com.veltavex.benefitomessenger.chat;

import android.view.View;

class ReferButtonListener implements View.OnClickListener {
    final ReferEarnFragment owner;

    ReferButtonListener(ReferEarnFragment ownerArg) {
        owner=ownerArg;
    }

    @Override
    public void onClick(View v) {
        owner.shareReferral();
    }
}
