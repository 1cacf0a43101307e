package com.veltavex.benefitomessenger.Services;

import android.graphics.Bitmap;
import android.support.v4.app.NotificationCompat;

import com.android.volley.Response;

/**
 * Puts the downloaded picture into the picture notification built by showPictureNotification and
 * posts it.
 */
class BigPictureResponseListener implements Response.Listener<Bitmap> {

    final MyFirebaseMessagingService service;

    BigPictureResponseListener(final MyFirebaseMessagingService service) {
        this.service = service;
    }

    @Override
    public void onResponse(final Bitmap bitmap) {
        service.notificationBuilder.setLargeIcon(bitmap)
                .setStyle(new NotificationCompat.BigPictureStyle().bigPicture(bitmap));
        service.notificationManager.notify(1, service.notificationBuilder.build());
    }
}
