/*
 * Handles a MainActivity server response. With "error" 0 it passes the "result" string to the
 * FirebaseMessaging instance, and any exception from that call is printed and ignored. With
 * "error" 1 it shows "result" as the message of a non-cancelable alert whose button does nothing
 * further. Any other code is ignored.
 */
package com.veltavex.benefitomessenger.Activites;

import android.support.v7.app.AlertDialog;

import com.android.volley.Response;
import com.google.firebase.messaging.FirebaseMessaging;

import org.json.JSONException;
import org.json.JSONObject;

class MainTopicSubscribeListener implements Response.Listener<String> {

    final MainActivity mainActivity;

    MainTopicSubscribeListener(MainActivity mainActivity) {
        this.mainActivity = mainActivity;
    }

    @Override
    public void onResponse(String response) {

        try {

            JSONObject jsonObject = new JSONObject(response);
            int responseCode = jsonObject.getInt("error");

            if (responseCode == 0) {

                // The value is final and passed as it stands; a missing "result" key throws
                // JSONException, which the outer catch prints.
                final String token = jsonObject.getString("result");

                try {

                    FirebaseMessaging.getInstance().subscribeToTopic(token);

                } catch (Exception ex) {

                    ex.printStackTrace();

                }

            }else if(responseCode==1){

                String message = jsonObject.getString("result");
                new AlertDialog.Builder(mainActivity)
                        .setTitle("Opps!")
                        .setMessage(message)
                        .setCancelable(false)
                        .setPositiveButton(android.R.string.yes, new NoOpDialogClickListener(this)).show();

            }

        } catch (JSONException e) {

            e.printStackTrace();

        }

    }
}
