/*
 * Dialog button handler that closes the fragment's termsDialog, not the DialogInterface passed to
 * onClick.
 */
package com.veltavex.benefitomessenger.chat;

import android.content.DialogInterface;

class DismissDialogListener implements DialogInterface.OnClickListener {
    final ChatFragment fragment;

    DismissDialogListener(final ChatFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(final DialogInterface dialog, final int which) {
        this.fragment.termsDialog.dismiss();
    }
}
