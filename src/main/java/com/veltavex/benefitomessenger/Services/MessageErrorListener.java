/*
 * Volley error listener for the delivered receipt; its empty callback drops any VolleyError, so a
 * failed receipt is neither reported nor handled.
 */
package com.veltavex.benefitomessenger.Services;

import com.android.volley.Response;
import com.android.volley.VolleyError;

/**
 * A failed delivered receipt is ignored.
 */
class MessageErrorListener implements Response.ErrorListener {

    final MyFirebaseMessagingService service;

    MessageErrorListener(final MyFirebaseMessagingService service) {
        this.service = service;
    }

    @Override
    public void onErrorResponse(final VolleyError error) {

    }
}
