/*
 * Click handler for the splash screen's error dialog: any button closes the dialog and then
 * finishes the splash activity.
 */
package com.veltavex.benefitomessenger.Activites;

import android.content.DialogInterface;

class SplashDialogDismissListener implements DialogInterface.OnClickListener {
    final SplashScreen screen;

    SplashDialogDismissListener(SplashScreen screen) {
        this.screen = screen;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        screen.errorDialog.dismiss();
        screen.finish();
    }
}
