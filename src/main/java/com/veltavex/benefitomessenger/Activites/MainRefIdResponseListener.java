/*
 * Handles the reference-id reply for the main screen. Error 0 saves the result string under REF_ID
 * in the REF_ID preferences. Error 1 shows a non-cancelable alert with the server's message, and
 * other codes are ignored.
 */
package com.veltavex.benefitomessenger.Activites;

import android.content.Context;
import android.support.v7.app.AlertDialog;

import com.android.volley.Response;

import org.json.JSONException;
import org.json.JSONObject;

 class MainRefIdResponseListener implements Response.Listener<String> {
    final MainActivity activity;

    MainRefIdResponseListener(MainActivity mainActivity) {
        activity = mainActivity;
    }

    @Override
    public void onResponse(String response) {
        try {
            JSONObject jsonObject = new JSONObject(response);
            int error = jsonObject.getInt("error");

            if (error == 0) {
                String refId = jsonObject.getString("result");


                // The editor is kept in the activity's prefsEditor field, replacing any editor it
                // held.
                activity.prefsEditor = activity.getSharedPreferences("REF_ID", Context.MODE_PRIVATE).edit();
                activity.prefsEditor.putString("REF_ID", refId);
                activity.prefsEditor.apply();

            }
            else if (error == 1) {
                String message = jsonObject.getString("result");
                // Because the dialog is not cancelable, the positive button is the only way to
                // close it.
                new AlertDialog.Builder(activity)
                        .setTitle("Opps!")
                        .setMessage(message)

                        .setCancelable(false)
                        .setPositiveButton(android.R.string.yes, new AlertOkListener(this))
                        .show();
            }

        } catch (JSONException e) {
            e.printStackTrace();
        }
    }
}
