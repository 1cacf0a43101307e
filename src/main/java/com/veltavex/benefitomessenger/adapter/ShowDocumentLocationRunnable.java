/*
 * Runs after DocumentClickListener's one-second delay. It opens a geo: URI built from the
 * message's latitude and longitude. Example: 12.5 and 77.6 give geo:12.5,77.6?q=.
 */
package com.veltavex.benefitomessenger.adapter;

import android.content.Intent;
import android.net.Uri;

import com.veltavex.benefitomessenger.model.ChatMessage;

class ShowDocumentLocationRunnable implements Runnable {
    final DocumentClickListener clickListener;

    ShowDocumentLocationRunnable(DocumentClickListener clickListener) {
        this.clickListener = clickListener;
    }

    @Override
    public void run() {
        ChatMessage chatMessage = clickListener.message;
        String uri = "geo:" + chatMessage.latitude + "," + chatMessage.longitude + "?q=";
        Uri gmmIntentUri = Uri.parse(uri);
        Intent intent = new Intent(Intent.ACTION_VIEW, gmmIntentUri);
        // setPackage limits resolution to that single package instead of letting any map handler
        // take the intent.
        intent.setPackage("com.google.android.apps.maps");
        clickListener.adapter.context.startActivity(intent);
    }
}
