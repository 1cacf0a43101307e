package com.veltavex.benefitomessenger.Activites;

import android.content.DialogInterface;

/**
 * OK on the login check's error 1 dialog: closes it and leaves the login screen open for another
 * try.
 */
class LoginErrorOnClickListener implements DialogInterface.OnClickListener {

    final LoginCheckResponseListener loginListener;

    LoginErrorOnClickListener(LoginCheckResponseListener listener) {
        this.loginListener = listener;
    }

    @Override
    public void onClick(DialogInterface dialogInterface, int which) {
        loginListener.loginActivity.alertDialog.dismiss();
    }
}
