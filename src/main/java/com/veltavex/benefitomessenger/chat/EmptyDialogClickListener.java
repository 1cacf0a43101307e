/*
 * Click handler for the information dialog's OK button in RedeemResponseListener; it does nothing,
 * since the alert dialog closes itself when the button is pressed.
 */
package com.veltavex.benefitomessenger.chat;

import android.content.DialogInterface;

class  EmptyDialogClickListener implements DialogInterface.OnClickListener {

    final RedeemResponseListener owner;
    EmptyDialogClickListener(RedeemResponseListener owner) {
        this.owner = owner;
    }

    @Override
    public void onClick(DialogInterface dialogInterface, int i) {
        // do nothing
    }
}
