/*
 * Parses a chat request's response as JSON and reads its integer error field, without acting on
 * the value read.
 */
package com.veltavex.benefitomessenger.Activites;

import org.json.JSONException;
import org.json.JSONObject;

class ChatResponseListener implements com.android.volley.Response.Listener<String> {
    final ChatActivity activity;

    ChatResponseListener(ChatActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onResponse(String response) {
        try {
            JSONObject json = new JSONObject(response);
            // A body that is not JSON, lacks error, or holds an error value that cannot be read as
            // a number throws JSONException, which is printed and dropped.
            json.getInt("error");
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }
}
