package com.veltavex.benefitomessenger.model;

import com.veltavex.benefitomessenger.base.ChatListItem;

/**
 * A message row in the chat list (view type 1).
 */
public class ChatMessageRow extends ChatListItem {

    private final ChatMessage message;

    public ChatMessageRow(ChatMessage message) {
        this.message = message;
    }

    public ChatMessage getMessage() {
        return message;
    }

    @Override
    public int getViewType() {
        return 1;
    }
}
