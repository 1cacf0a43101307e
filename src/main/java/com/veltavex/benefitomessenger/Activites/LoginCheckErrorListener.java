/*
 * Handles a failed login request. It dismisses the login progress dialog and shows a
 * non-cancelable "try again" alert. The alert is stored in loginActivity.alertDialog so that
 * LoginRetryClickListener can dismiss it before starting the login again.
 */
package com.veltavex.benefitomessenger.Activites;

import android.support.v7.app.AlertDialog;

import com.android.volley.Response;
import com.android.volley.VolleyError;

class LoginCheckErrorListener implements Response.ErrorListener {

    final LoginActivity loginActivity;

    LoginCheckErrorListener(LoginActivity loginActivity) {
        this.loginActivity = loginActivity;
    }

    @Override
    public void onErrorResponse(VolleyError error) {

        error.getMessage();
        loginActivity.progressDialog.dismiss();

        loginActivity.alertDialog = new AlertDialog.Builder(loginActivity)
                .setTitle("Loading Error...!")
                .setMessage("Let's try again once more...!!!")
                .setCancelable(false)
                .setPositiveButton(android.R.string.yes, new LoginRetryClickListener(this)).show();

    }
}
