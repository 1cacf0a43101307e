package com.veltavex.benefitomessenger.chat;

import android.content.DialogInterface;

/**
 * On retry, uses the rewarded ad when isLoaded() is true, otherwise requests the payout directly.
 */
class RetryDialogClickListener implements DialogInterface.OnClickListener {

    final ResultDialogListener host;

    RetryDialogClickListener(ResultDialogListener host) {
        this.host = host;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        //retry click
        dialog.dismiss();

        if (host.fragment.rewardedAd.isLoaded()) {
            host.fragment.rewardedAd.show();
        } else {
            host.fragment.requestPayout();
        }
    }
}
