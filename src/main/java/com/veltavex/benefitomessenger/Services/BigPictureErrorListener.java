package com.veltavex.benefitomessenger.Services;

import com.android.volley.Response;
import com.android.volley.VolleyError;

/**
 * When the picture cannot be fetched, the picture notification is posted without it.
 */
class BigPictureErrorListener implements Response.ErrorListener {

    final MyFirebaseMessagingService service;

    BigPictureErrorListener(final MyFirebaseMessagingService service) {
        this.service = service;
    }

    @Override
    public void onErrorResponse(final VolleyError error) {
        service.notificationManager.notify(1, service.notificationBuilder.build());
    }
}
