/*
 * Smooth-scrolls the chat RecyclerView to its last row (date headers included), and does nothing
 * when there are no messages to avoid position -1.
 */
package com.veltavex.benefitomessenger.Activites;

class ChatScrollToEndTask implements Runnable {

    final ChatActivity chatActivity;

    ChatScrollToEndTask(ChatActivity activity) {
        this.chatActivity = activity;
    }

    @Override
    public void run() {
        // scroll to last message
        if (chatActivity.chatMessages.size() > 0) {
            chatActivity.recyclerView.smoothScrollToPosition(chatActivity.chatItems.size() - 1);
        }
    }
}
