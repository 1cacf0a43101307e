/*
 * Handles clicks on attachment bubbles in the message list. Location messages open a map after a
 * one-second delay through ShowLocationRunnable. Every other type opens ImageFullViewActivity,
 * with a file path and the message type as extras.
 */
package com.veltavex.benefitomessenger.adapter;

import android.content.Intent;
import android.os.Handler;
import android.view.View;

import com.veltavex.benefitomessenger.Activites.ImageFullViewActivity;
import com.veltavex.benefitomessenger.state.SessionStrings;
import com.veltavex.benefitomessenger.model.ChatMessage;

class AttachmentClickListener implements View.OnClickListener {
    final MessageAdapter adapter;
    final ChatMessage message;

    AttachmentClickListener(MessageAdapter adapter, ChatMessage message) {
        this.adapter = adapter;
        this.message = message;
    }

    @Override
    public void onClick(View v) {
        try {
            String type = message.type;
            if (type.equals("location") || type.equals("group_location")) {
                // The runnable reads the coordinates only when it runs, one second later, on the
                // Handler of the thread that handled the click.
                new Handler().postDelayed(new ShowLocationRunnable(this), 1000);
                return;
            }
            String imgPath;
            String fileType;
            // Messages sent by the current user use the copy on this device (localPath). Incoming
            // ones use filePath.
            if (message.senderId.equals(SessionStrings.userMobile)) {
                imgPath = message.localPath;
                fileType = message.type;
                adapter.context.startActivity(new Intent(adapter.context, ImageFullViewActivity.class).putExtra("Path", imgPath).putExtra("file_type", fileType));
            } else {
                imgPath = message.filePath;
                fileType = message.type;
                adapter.context.startActivity(new Intent(adapter.context, ImageFullViewActivity.class).putExtra("Path", imgPath).putExtra("file_type", fileType));
            }
        } catch (Exception e) {
            // A null type or senderId throws above and ends here as a printed trace, so the click
            // does nothing.
            e.printStackTrace();
        }
    }
}
