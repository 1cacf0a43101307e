/*
 * Long-press handler for a message row. It shows popup_menu anchored to the row and passes the
 * choice, together with the row's text_message view, to MessageMenuItemClickListener. It keeps the
 * adapter, position and row so the menu handler can reach them.
 */
package com.veltavex.benefitomessenger.adapter;

import android.support.v7.widget.PopupMenu;
import android.view.MenuInflater;
import android.view.View;
import android.widget.TextView;

import com.veltavex.benefitomessenger.R;
import com.veltavex.benefitomessenger.model.ChatMessageRow;

class MessageLongClickListener implements View.OnLongClickListener {
    final MessageAdapter adapter;
    final int position;
    final ChatMessageRow message;

    MessageLongClickListener(MessageAdapter adapter, int position, ChatMessageRow message) {
        this.adapter = adapter;
        this.position = position;
        this.message = message;
    }

    @Override
    public boolean onLongClick(View v) {
        TextView messageText = v.findViewById(R.id.text_message);
        TextView messageTime = v.findViewById(R.id.message_time);
        PopupMenu menu = new PopupMenu(adapter.context, v);
        MenuInflater menuInflater = menu.getMenuInflater();
        menuInflater.inflate(R.menu.popup_menu,menu.getMenu());
        menu.setOnMenuItemClickListener(new MessageMenuItemClickListener(this, messageText));
        menu.show();
        // Returning false leaves the long click unconsumed, so the view's own long-press handling
        // may also run.
        return false;
    }
}
