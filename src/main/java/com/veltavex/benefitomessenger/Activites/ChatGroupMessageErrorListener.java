/*
 * Volley error callback that keeps a ChatActivity. Its onErrorResponse body is empty, so a failed
 * request changes nothing on screen.
 */
package com.veltavex.benefitomessenger.Activites;

import com.android.volley.Response;
import com.android.volley.VolleyError;

class ChatGroupMessageErrorListener implements Response.ErrorListener {
    final ChatActivity chatActivity;

    ChatGroupMessageErrorListener(ChatActivity chatActivity) {
        this.chatActivity = chatActivity;

    }

    @Override
    public void onErrorResponse(VolleyError volleyError) {

    }
}
