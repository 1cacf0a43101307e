/*
 * Opens contact and document attachments. Contact messages go to ViewContactActivity with name,
 * number and sender extras. Doc messages open localPath through a chooser titled Open File. Other
 * types are ignored.
 */
package com.veltavex.benefitomessenger.adapter;

import android.content.Intent;
import android.net.Uri;
import android.view.View;

import com.veltavex.benefitomessenger.Activites.ViewContactActivity;
import com.veltavex.benefitomessenger.model.ChatMessage;

class AttachmentOpenListener implements View.OnClickListener {
    final MessageAdapter adapter;
    final ChatMessage message;

    AttachmentOpenListener(MessageAdapter adapter, ChatMessage message) {
        this.adapter = adapter;
        this.message = message;
    }

    @Override
    public void onClick(View v) {
        if (message.type.equals("contact")) {
            Intent intent = new Intent(adapter.context, ViewContactActivity.class).putExtra("ContactName", message.contactName).putExtra("ContactNumber", message.contactNumber).putExtra("Sender", message.senderId);
            adapter.context.startActivity(intent);
        } else if (message.type.equals("doc")) {
            Uri path = Uri.parse(message.localPath);
            Intent pdfIntent = new Intent(Intent.ACTION_VIEW);
            pdfIntent.setDataAndType(path, "application/*");
            Intent intent = Intent.createChooser(pdfIntent, "Open File");
            // NEW_TASK lets the chooser start even when the adapter context is not an Activity.
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            adapter.context.startActivity(intent);
        }
    }
}
