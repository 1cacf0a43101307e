package com.veltavex.benefitomessenger.base;

/**
 * A row of the chat screen's message list; getViewType() gives the adapter its view type.
 */
public abstract class ChatListItem {
    public abstract int getViewType();
}
