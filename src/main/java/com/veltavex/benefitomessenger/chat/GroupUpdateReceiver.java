/*
 * Local broadcast receiver for the group list. A "Key" extra of GroupPushNotification,
 * GroupMemberUpdate, GroupCreateNotification or UPDATE_GROUP makes the fragment refresh its
 * groups; any other key does nothing.
 */
package com.veltavex.benefitomessenger.chat;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

class GroupUpdateReceiver extends BroadcastReceiver
{
    final GroupFragment groupFragment;

    GroupUpdateReceiver(GroupFragment fragment)
    {
        groupFragment = fragment;
    }

    @Override
    public void onReceive(Context context, Intent intent)
    {
        try
        {
            // A missing extra gives null, so equals throws; the catch prints it and no refresh
            // happens.
            String key = intent.getStringExtra("Key");
            if ((key.equals("GroupPushNotification")) || (key.equals("GroupMemberUpdate")) || (key.equals("GroupCreateNotification")))
            {
                groupFragment.refreshGroups();
            }
            else
            {
                if(key.equals("UPDATE_GROUP"))
                {
                    groupFragment.refreshGroups();
                }
            }
        }
        catch (Exception e)
        {
            e.printStackTrace();
        }
    }
}
