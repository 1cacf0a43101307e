package com.veltavex.benefitomessenger.model;

import com.veltavex.benefitomessenger.base.Sized;

/**
 * A message row in the chat list (view type 1).
 */
public class ChatMessageRow extends Sized {

    private final ChatMessage message;

    public ChatMessageRow(ChatMessage message) {
        this.message = message;
    }

    public ChatMessage getMessage() {
        return message;
    }

    @Override
    public int size() {
        return 1;
    }
}
