/*
 * Scrolls the chat list to its newest message, reading the activity's message list and recycler
 * view when run rather than when created.
 */
package com.veltavex.benefitomessenger.Activites;

class ChatScrollToLastTask implements Runnable {

    final ChatActivity chatActivity;

    ChatScrollToLastTask(ChatActivity activity) {
        this.chatActivity = activity;
    }

    @Override
    public void run() {
        // scroll to last message
        if (this.chatActivity.chatMessages.size() > 0) {
            this.chatActivity.recyclerView.smoothScrollToPosition(this.chatActivity.chatMessages.size() - 1);
        }
    }
}
