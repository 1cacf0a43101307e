/*
 * Parses a chat server response as JSON and reads its error field; a malformed response is only
 * printed.
 */
package com.veltavex.benefitomessenger.Activites;

import com.android.volley.Response;

import org.json.JSONException;
import org.json.JSONObject;

class ChatErrorResponseListener implements Response.Listener<String> {
    final ChatActivity activity;

    ChatErrorResponseListener(ChatActivity chatActivity) {
        activity = chatActivity;
    }

    @Override
    public void onResponse(String response) {
        try {
            JSONObject json = new JSONObject(response);
            // getInt throws JSONException when the key is missing or not numeric, which lands in
            // the catch below.
            json.getInt("error");

        } catch (JSONException e) {
            e.printStackTrace();
        }
    }
}
