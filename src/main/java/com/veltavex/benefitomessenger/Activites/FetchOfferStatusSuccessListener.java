/*
 * Reads a list of offer status entries. Unless "error" is 1, each entry whose sender_id equals the
 * "SenderID" stored in the "SENDER_ID" preferences triggers mainActivity.reportEarnDone with
 * that entry's offer_id. Entries for other senders are skipped. A JSON error stops the loop
 * silently, so entries after a bad one are not handled.
 */
package com.veltavex.benefitomessenger.Activites;

import android.content.Context;
import android.content.SharedPreferences;
import android.util.Log;

import com.android.volley.Response;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

class FetchOfferStatusSuccessListener implements Response.Listener<String> {

    final MainActivity mainActivity;

    FetchOfferStatusSuccessListener(MainActivity activity) {
        this.mainActivity = activity;
    }

    @Override
    public void onResponse(String response) {

        try {
            JSONObject jsonObject = new JSONObject(response);

            int errorTypeCode = jsonObject.getInt("error");
            // Any code other than 1, not only 0, is taken as success and must carry a "result"
            // array.
            if (errorTypeCode != 1) {
                JSONArray result = jsonObject.getJSONArray("result");
                for (int i = 0; i < result.length(); i++) {
                    JSONObject statusObject = result.getJSONObject(i);
                    String statusSenderId = statusObject.getString("sender_id");
                    String statusOfferId = statusObject.getString("offer_id");

                    SharedPreferences preferences = mainActivity.getSharedPreferences("SENDER_ID", Context.MODE_PRIVATE);
                    // With the empty default, no entry matches when no sender id is stored, unless
                    // the server sends an empty sender_id.
                    String userSenderId = preferences.getString("SenderID", "");

                    if (statusSenderId.equals(userSenderId)) {
                        Log.d("EarnDone", "EarnDone call");
                        mainActivity.reportEarnDone(statusOfferId);
                    }
                }
            } else {
                jsonObject.getString("result");
            }
        } catch (JSONException ignored) {
        }

    }

}
