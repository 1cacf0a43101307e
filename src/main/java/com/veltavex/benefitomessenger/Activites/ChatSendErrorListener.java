/*
 * Ignores every Volley error from a chat send: the handler body is empty, so a failed send changes
 * nothing on screen.
 */
package com.veltavex.benefitomessenger.Activites;

import com.android.volley.Response;
import com.android.volley.VolleyError;

class ChatSendErrorListener implements Response.ErrorListener{

    final ChatActivity chatActivity;

    ChatSendErrorListener(ChatActivity chatActivity){
        this.chatActivity = chatActivity;
    }

    @Override
    public void onErrorResponse(VolleyError error) {
    }
}
