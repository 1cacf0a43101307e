/*
 * Dialog button handler that keeps a MainTopicSubscribeListener. onClick does nothing, so pressing
 * the button only closes the dialog.
 */
package com.veltavex.benefitomessenger.Activites;

import android.content.DialogInterface;

class NoOpDialogClickListener implements DialogInterface.OnClickListener {
    final MainTopicSubscribeListener responseListener;

    NoOpDialogClickListener(MainTopicSubscribeListener responseListener) {
        this.responseListener = responseListener;
    }

    @Override
    public void onClick(DialogInterface dialogInterface, int id) {

    }
}
