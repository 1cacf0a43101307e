package com.veltavex.benefitomessenger.Activites;

import android.content.DialogInterface;

/**
 * Click handler that intentionally does nothing. Used for dialog buttons that only dismiss.
 */
class NoOpDialogClickListener implements DialogInterface.OnClickListener {
    final MainResponseListener2 mainActivity;

    NoOpDialogClickListener(MainResponseListener2 mainActivity) {
        this.mainActivity = mainActivity;
    }

    @Override
    public void onClick(DialogInterface dialogInterface, int id) {

    }
}
