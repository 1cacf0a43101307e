/*
 * Volley response listener for chat requests that parses the reply as JSON and reads its integer
 * error field without acting on it; a malformed reply only prints a stack trace.
 */
package com.veltavex.benefitomessenger.Activites;

import org.json.JSONException;
import org.json.JSONObject;

import com.android.volley.Response;

class ChatErrorCheckListener implements Response.Listener<String> {
    final ChatActivity activity;
    ChatErrorCheckListener(ChatActivity activity) {
        this.activity=activity;
    }
    @Override
    public void onResponse(String response) {
        try {
            new JSONObject(response).getInt("error");
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }
}
