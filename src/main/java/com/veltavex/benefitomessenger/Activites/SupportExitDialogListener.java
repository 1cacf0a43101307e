/*
 * Dialog button handler that finishes the Support activity whichever button was pressed, because
 * the which index is ignored.
 */
package com.veltavex.benefitomessenger.Activites;

import android.content.DialogInterface;

class SupportExitDialogListener implements DialogInterface.OnClickListener {
    final Support supportActivity;

    SupportExitDialogListener(Support supportActivity) {
        this.supportActivity = supportActivity;
    }

    @Override
    public void onClick(DialogInterface dialogInterface, int which) {
        supportActivity.finish();
    }
}
