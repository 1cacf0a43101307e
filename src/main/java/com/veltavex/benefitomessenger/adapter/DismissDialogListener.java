/*
 * Dialog button handler that only dismisses the dialog. The adapter reference it keeps is not read
 * here.
 */
package com.veltavex.benefitomessenger.adapter;

import android.content.DialogInterface;

class DismissDialogListener implements DialogInterface.OnClickListener {
    final MessageAdapter adapter;

    DismissDialogListener(MessageAdapter adapter) {
        this.adapter = adapter;
    }

    @Override
    public void onClick(DialogInterface dialogInterface, int i) {
        dialogInterface.dismiss();
    }
}
