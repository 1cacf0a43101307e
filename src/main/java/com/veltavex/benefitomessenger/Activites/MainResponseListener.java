/*
 * Shows a blocking dialog when the reply's error value is non-zero, with the server's result text
 * as the message. Error 2 gives a button handled by OpenLinkClickListener; any other non-zero code
 * gives one handled by FacebookLoginClickListener. The dialog is kept in termsDialog, and error 0
 * does nothing.
 */
package com.veltavex.benefitomessenger.Activites;

import android.support.v7.app.AlertDialog;

import com.android.volley.Response;

import org.json.JSONException;
import org.json.JSONObject;

class MainResponseListener implements Response.Listener<String> {

    final MainActivity mainActivity;

    MainResponseListener(MainActivity mainActivity){
        this.mainActivity = mainActivity;
    }

    @Override
    public void onResponse(String response) {
        try {
            JSONObject jsonObject = new JSONObject(response);
            int error = jsonObject.getInt("error");
            if(error != 0) {
                if (error == 2) {
                    String message = jsonObject.getString("result");
                    // Not cancelable, so only the positive button closes it.
                    mainActivity.termsDialog = new AlertDialog.Builder(mainActivity)
                            .setTitle("Opps!")
                            .setMessage(message)
                            .setCancelable(false)
                            .setPositiveButton(android.R.string.yes, new OpenLinkClickListener(this))
                            .show();
                } else {
                    String message = jsonObject.getString("result");
                    mainActivity.termsDialog = new AlertDialog.Builder(mainActivity)
                            .setTitle("Opps!")
                            .setMessage(message)
                            .setCancelable(false)
                            .setPositiveButton(android.R.string.yes, new FacebookLoginClickListener(this))
                            .show();
                }
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }
}
