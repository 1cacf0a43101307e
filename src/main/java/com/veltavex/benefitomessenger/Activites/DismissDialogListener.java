package com.veltavex.benefitomessenger.Activites;

import android.content.DialogInterface;

/**
 * Dialog button listener that closes the main activity's termsDialog field, not the dialog passed
 * in, whichever button was pressed.
 */
class DismissDialogListener implements DialogInterface.OnClickListener {
    final MainActivity activity;

    DismissDialogListener(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(DialogInterface dialogInterface, int i) {
        this.activity.termsDialog.dismiss();
    }
}
