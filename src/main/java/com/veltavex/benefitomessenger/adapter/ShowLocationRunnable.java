/*
 * Runs after AttachmentClickListener's one-second delay. It opens a geo: URI built from the
 * message's latitude and longitude. Example: -33.9 and 18.4 give geo:-33.9,18.4?q=.
 */
package com.veltavex.benefitomessenger.adapter;

import android.content.Intent;
import android.net.Uri;

import com.veltavex.benefitomessenger.model.ChatMessage;

class ShowLocationRunnable implements Runnable {
    final AttachmentClickListener attachmentListener;

    ShowLocationRunnable(AttachmentClickListener attachmentListener) {
        this.attachmentListener = attachmentListener;
    }

    @Override
    public void run() {
        ChatMessage message = attachmentListener.message;
        String uri = "geo:" + message.latitude + "," + message.longitude + "?q=";
        Uri gmmIntentUri = Uri.parse(uri);
        Intent mapIntent = new Intent(Intent.ACTION_VIEW, gmmIntentUri);
        // setPackage limits resolution to that single package instead of letting any map handler
        // take the intent.
        mapIntent.setPackage("com.google.android.apps.maps");
        attachmentListener.adapter.context.startActivity(mapIntent);
    }
}
