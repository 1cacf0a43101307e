/*
 * Retries a failed login when the error alert's button is pressed. It dismisses the alert that
 * LoginCheckErrorListener stored and shows a fresh, non-cancelable progress dialog. It then calls
 * startLogin again, so each failure and retry runs through this pair in turn.
 */
package com.veltavex.benefitomessenger.Activites;

import android.app.ProgressDialog;
import android.content.DialogInterface;

class LoginRetryClickListener implements DialogInterface.OnClickListener {

    final LoginCheckErrorListener loginErrorListener;

    LoginRetryClickListener(LoginCheckErrorListener loginErrorListener) {
        this.loginErrorListener = loginErrorListener;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {

        loginErrorListener.loginActivity.alertDialog.dismiss();

        loginErrorListener.loginActivity.progressDialog=new ProgressDialog(loginErrorListener.loginActivity);
        loginErrorListener.loginActivity.progressDialog.setMessage("Chit-Chat...Reward Chat!");

        loginErrorListener.loginActivity.progressDialog.show();
        loginErrorListener.loginActivity.progressDialog.setCancelable(false);

        loginErrorListener.loginActivity.startLogin();

    }
}
