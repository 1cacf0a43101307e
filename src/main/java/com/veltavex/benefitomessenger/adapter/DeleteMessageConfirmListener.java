/*
 * Positive-button handler for the message delete dialog. It asks MessageAdapter to delete the row
 * captured when the dialog was built, then dismisses the dialog.
 */
package com.veltavex.benefitomessenger.adapter;

import android.content.DialogInterface;

import com.veltavex.benefitomessenger.model.ChatMessageRow;

class DeleteMessageConfirmListener implements DialogInterface.OnClickListener {
    final MessageAdapter adapter;
    final ChatMessageRow message;

    DeleteMessageConfirmListener(MessageAdapter adapter, ChatMessageRow message) {
        this.adapter = adapter;
        this.message = message;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        adapter.deleteMessage(message);
        dialog.dismiss();
    }
}
