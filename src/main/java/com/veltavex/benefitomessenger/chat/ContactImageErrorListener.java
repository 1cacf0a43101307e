package com.veltavex.benefitomessenger.chat;

import com.android.volley.Response;
import com.android.volley.VolleyError;

/**
 * Contact image request failures are ignored, so the progress dialog is not dismissed here.
 */
class ContactImageErrorListener implements Response.ErrorListener {

    final ChatFragment fragment;

    ContactImageErrorListener(ChatFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onErrorResponse(VolleyError error) {

    }
}
