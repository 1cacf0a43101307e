/*
 * Local broadcast receiver belonging to ChatUserFragment. It calls loadChats() when the intent's
 * "Key" extra is "PushNotification" or "UPDATE_CHAT" and ignores any other key.
 */
package com.veltavex.benefitomessenger.chat;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

/**
 * Reloads the chat list on a chat push or an UPDATE_CHAT broadcast.
 */
class ChatUpdateReceiver extends BroadcastReceiver
{
    final ChatUserFragment chatUserFragment;

    ChatUpdateReceiver(ChatUserFragment fragment)
    {
        chatUserFragment = fragment;
    }

    @Override
    public void onReceive(Context context, Intent intent)
    {
        try
        {
            // An intent without "Key" gives null here, and the equals call then throws. The catch
            // below prints the error and the broadcast is dropped.
            String key = intent.getStringExtra("Key");
            if (key.equals("PushNotification") || key.equals("UPDATE_CHAT"))
            {
                chatUserFragment.loadChats();
            }
        }
        catch (Exception e)
        {
            e.printStackTrace();
        }
    }
}
