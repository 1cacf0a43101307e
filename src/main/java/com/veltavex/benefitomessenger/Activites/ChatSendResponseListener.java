/*
 * Volley success callback that parses a chat-send reply as JSON, which holds an integer "error"
 * field and a string "result" field.
 */
package com.veltavex.benefitomessenger.Activites;

import com.android.volley.Response;

import org.json.JSONException;
import org.json.JSONObject;

class ChatSendResponseListener implements Response.Listener<String> {
    final ChatActivity chatActivity;

    ChatSendResponseListener(ChatActivity chatActivity) {
        this.chatActivity = chatActivity;
    }

    @Override
    public void onResponse(String response) {
        // Malformed JSON or a missing "error" key lands in the catch block, where it is only
        // printed.
        try {
            JSONObject jsonObject = new JSONObject(response);
            final int error = jsonObject.getInt("error");
            if (error == 0) {
                // On error 0 the "result" string is read but not kept. getString still throws
                // JSONException if that key is absent.
                jsonObject.getString("result");
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }
}
