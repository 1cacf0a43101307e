/*
 * Error callback that closes the progress dialog passed in at construction, so a failed request
 * does not leave it showing; the error itself is not reported.
 */
package com.veltavex.benefitomessenger.chat;

import android.app.ProgressDialog;

import com.android.volley.Response;
import com.android.volley.VolleyError;

class ProgressErrorListener implements Response.ErrorListener {

    final WalletFragment fragment;
    final ProgressDialog progressDialog;

    ProgressErrorListener(WalletFragment fragment, ProgressDialog progressDialog) {
        this.fragment = fragment;
        this.progressDialog = progressDialog;
    }

    @Override
    public void onErrorResponse(VolleyError error) {
        //on redeem error response
        progressDialog.dismiss();
    }
}
