package com.veltavex.benefitomessenger.chat;

import com.android.volley.Response;
import com.android.volley.VolleyError;

/**
 * Contact image request failures are ignored, so the progress dialog is not dismissed here.
 */
class ContactErrorListener implements Response.ErrorListener {

    final ChatFragment activity;

    ContactErrorListener(ChatFragment activity) {
        this.activity = activity;
    }

    @Override
    public void onErrorResponse(VolleyError error) {

    }
}
