package com.veltavex.benefitomessenger.Services;

import com.android.volley.Response;

/**
 * The reply to the delivered receipt is not read.
 */
class MessageResponseListener implements Response.Listener<String> {

    final MyFirebaseMessagingService service;

    MessageResponseListener(final MyFirebaseMessagingService service) {
        this.service = service;
    }

    @Override
    public void onResponse(final String response) {

    }
}
