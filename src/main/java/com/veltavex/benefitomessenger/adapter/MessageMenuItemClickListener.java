/*
 * Handles the message popup menu by matching the clicked item's title. Copy puts the row text on
 * the clipboard. Forward opens ContactActivity with the text and finishes the current screen.
 * Delete shows the adapter's delete dialog. Reply sets AppState.isReplySelected and asks
 * ChatActivity to show the quoted text. The menu resource titles must stay exactly Copy, Forward,
 * Delete and Reply for these branches to fire.
 */
package com.veltavex.benefitomessenger.adapter;

import android.app.Activity;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.support.v7.widget.PopupMenu;
import android.view.MenuItem;
import android.widget.TextView;

import com.veltavex.benefitomessenger.Activites.ChatActivity;
import com.veltavex.benefitomessenger.Activites.ContactActivity;
import com.veltavex.benefitomessenger.state.AppState;

class MessageMenuItemClickListener implements PopupMenu.OnMenuItemClickListener {
    final MessageLongClickListener longClickListener;
    final TextView messageText;

    MessageMenuItemClickListener(MessageLongClickListener longClickListener, TextView messageText) {
        this.longClickListener = longClickListener;
        this.messageText = messageText;
    }

    @Override
    public boolean onMenuItemClick(MenuItem menuItem) {
        String message;
        if (menuItem.getTitle().equals("Copy")) {
            message = messageText.getText().toString();
            ClipboardManager clipboardManager = (ClipboardManager) longClickListener.adapter.context.getSystemService(Context.CLIPBOARD_SERVICE);
            clipboardManager.setText(message);
        } else if (menuItem.getTitle().equals("Forward")) {
            message = messageText.getText().toString();
            //use intent to open contact list activity to forward message
            Intent intent = new Intent(longClickListener.adapter.context, ContactActivity.class);
            intent.putExtra("SELECTED_MSG",message);
            intent.putExtra("OnAction","Forward");
            intent.putExtra("BaseChat",longClickListener.adapter.userName);
            ((Activity)longClickListener.adapter.context).finish();
            // finish() is called before startActivity on the same context; the finishing activity
            // can still launch the intent.
            longClickListener.adapter.context.startActivity(intent);
        } else if (menuItem.getTitle().equals("Delete")) {
            int position = longClickListener.position;
            // Only the confirmation dialog from createDeleteDialog for this row is shown here;
            // nothing is deleted at this point.
            longClickListener.adapter.createDeleteDialog(longClickListener.message).show();
        } else if (menuItem.getTitle().equals("Reply")) {
            AppState.isReplySelected = true;
            // The reply preview is shown only when the adapter runs inside ChatActivity; elsewhere
            // only the flag is set.
            if (longClickListener.adapter.context instanceof ChatActivity) {
                ((ChatActivity) longClickListener.adapter.context).showReplyMessage(messageText.getText().toString());
            }
        }
        // Returns true for every item, including titles that match none of the branches.
        return true;
    }
}
