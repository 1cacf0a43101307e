/*
 * Volley error listener for chat requests whose handler is empty, so a failed request produces no
 * visible reaction.
 */
package com.veltavex.benefitomessenger.Activites;

import com.android.volley.Response;
import com.android.volley.VolleyError;

class ChatSilentErrorListener implements Response.ErrorListener {
    final ChatActivity activity;
    ChatSilentErrorListener(ChatActivity activity) {
        this.activity=activity;
    }
    @Override
    public void onErrorResponse(VolleyError volleyError) {
    }
}
