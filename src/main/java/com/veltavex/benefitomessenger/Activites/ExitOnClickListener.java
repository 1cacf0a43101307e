/*
 * Dialog button handler for the login reply. It reaches LoginActivity through the reply listener,
 * dismisses that activity's current alert dialog and then finishes the activity.
 */
package com.veltavex.benefitomessenger.Activites;

import android.content.DialogInterface;

class ExitOnClickListener implements DialogInterface.OnClickListener {

    final LoginCheckResponseListener loginListener;

    ExitOnClickListener(LoginCheckResponseListener listener) {
        this.loginListener = listener;
    }

    @Override
    public void onClick(DialogInterface dialogInterface, int which) {
        loginListener.loginActivity.alertDialog.dismiss();
        // The dialog is dismissed first so it does not outlive the activity's window.
        loginListener.loginActivity.finish();
    }

}
