/*
 * Volley response listener for chat requests that parses the JSON reply and, when error is 0,
 * reads the result string without storing it anywhere.
 */
package com.veltavex.benefitomessenger.Activites;

import org.json.JSONException;
import org.json.JSONObject;

import com.android.volley.Response;

class ChatResultListener implements Response.Listener<String> {
    final ChatActivity activity;
    ChatResultListener(ChatActivity activity) {
        this.activity=activity;
    }
    @Override
    public void onResponse(String response) {
        try {
            JSONObject jsonObject = new JSONObject(response);
            // getInt throws JSONException when error is missing or not a number, and that lands in
            // the catch below.
            if (jsonObject.getInt("error") == 0) {
                jsonObject.getString("result");
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }
}
