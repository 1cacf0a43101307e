/*
 * Runnable that restarts the chat screen's refresh timer each time it runs, by calling
 * startRefreshTimer on its activity.
 */
package com.veltavex.benefitomessenger.Activites;

class ChatRefreshRunnable implements Runnable {
    final ChatActivity activity;
    ChatRefreshRunnable(ChatActivity activity) {
        this.activity=activity;
    }
    @Override
    public void run() {
        this.activity.startRefreshTimer();
    }
}
