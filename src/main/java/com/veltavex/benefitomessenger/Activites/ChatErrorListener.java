/*
 * Volley error callback for a ChatActivity request; it keeps the activity but takes no action when
 * a request fails.
 */
package com.veltavex.benefitomessenger.Activites;

class ChatErrorListener implements com.android.volley.Response.ErrorListener {

    final ChatActivity activity;

    ChatErrorListener(ChatActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onErrorResponse(com.android.volley.VolleyError volleyError) {
    }
}
