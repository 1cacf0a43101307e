/*
 * Shows the outcome of a redeem request. It closes the progress dialog passed in, then shows the
 * server's "result" text in a reward dialog when error is 0, or in an information dialog
 * otherwise.
 */
package com.veltavex.benefitomessenger.chat;

import android.app.ProgressDialog;
import android.support.v7.app.AlertDialog;

import com.android.volley.Response;
import com.veltavex.benefitomessenger.R;

import org.json.JSONException;
import org.json.JSONObject;

class RedeemResponseListener implements Response.Listener<String> {

    final WalletFragment fragment;
    final ProgressDialog progressDialog;

    RedeemResponseListener(WalletFragment fragment, ProgressDialog progressDialog) {
        this.fragment = fragment;
        this.progressDialog = progressDialog;
    }

    @Override
    public void onResponse(String response) {
        //on redeem response

        try {

            // Dismissing before parsing closes the dialog even when the reply is not valid JSON.
            progressDialog.dismiss();

            JSONObject jsonResponse = new JSONObject(response);
            int errorCode = jsonResponse.getInt("error");
            if (errorCode == 0) {
                progressDialog.dismiss();
                // A missing "result" throws JSONException, so no dialog is shown and the catch
                // only logs.
                String resultMessage = jsonResponse.getString("result");
                AlertDialog.Builder builder = new AlertDialog.Builder(fragment.getActivity(), R.style.MyDialogTheme);
                builder.setTitle("Voila! You got rewarded...!!!");
                builder.setMessage(resultMessage);
                // With a null listener the button still closes the dialog, because alert dialog
                // buttons dismiss it on their own.
                builder.setNegativeButton("OK", null);
                // LIKE US goes to LikeUsClickListener, which receives this listener and through it
                // the wallet fragment.
                builder.setPositiveButton("LIKE US",new LikeUsClickListener(this));

                AlertDialog alertDialog = builder.create();
                alertDialog.show();
            } else {
                progressDialog.dismiss();
                String resultMessage = jsonResponse.getString("result");
                // This dialog uses the default theme rather than MyDialogTheme, and its positive
                // button only closes it.
                new AlertDialog.Builder(fragment.getActivity())

                        .setTitle("Information")
                        .setMessage(resultMessage)
                        .setIcon(android.R.drawable.stat_notify_error)
                        .setPositiveButton(android.R.string.yes, new EmptyDialogClickListener(this))
                        .show();
            }
        } catch (JSONException ex) {
            progressDialog.dismiss();

            ex.printStackTrace();
        }
    }
}
