/*
 * Handles the redemption-message response for WalletFragment: it always replays the balance
 * animation, then, when the JSON error field is 0, loads a new rewarded ad and shows the result
 * text in a dialog that closes only through its OK button.
 */
package com.veltavex.benefitomessenger.chat;

import android.support.v7.app.AlertDialog;

import org.json.JSONException;
import org.json.JSONObject;

class ResultDialogListener implements com.android.volley.Response.Listener<String> {
    final WalletFragment fragment;

    ResultDialogListener(final WalletFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onResponse(final String response) {

        this.fragment.animateBalance();

        try {
            final JSONObject json = new JSONObject(response);
            // A nonzero error or an unparsable response shows nothing; JSON failures are only
            // printed.
            if (json.getInt("error") == 0) {
                this.fragment.loadAd();
                final String result_message = json.getString("result");

                new AlertDialog.Builder(this.fragment.getContext())
                        .setMessage(result_message)
                        .setTitle("Hey...!!!")
                        .setCancelable(false)
                        .setPositiveButton("OK", new RetryDialogClickListener(this)).show();
            }
        } catch (final JSONException e) {
            e.printStackTrace();
        }
    }
}
