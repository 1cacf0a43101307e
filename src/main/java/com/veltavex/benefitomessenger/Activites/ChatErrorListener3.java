package com.veltavex.benefitomessenger.Activites;

import com.android.volley.Response;
import com.android.volley.VolleyError;

/**
 * Errors from this chat request are ignored.
 */
class ChatErrorListener3 implements Response.ErrorListener {
    final ChatActivity chatActivity;

    ChatErrorListener3(ChatActivity chatActivity) {
        this.chatActivity = chatActivity;

    }

    @Override
    public void onErrorResponse(VolleyError volleyError) {

    }
}
