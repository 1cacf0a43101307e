/*
 * Reacts to broadcasts that carry a "Key" action and a "Source" list type by showing or hiding the
 * chat fragment's delete button. On a clear request it also empties the selections held by both
 * list adapters.
 */
package com.veltavex.benefitomessenger.chat;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.view.View;

import com.veltavex.benefitomessenger.adapter.GroupListAdapter;
import com.veltavex.benefitomessenger.adapter.UserListAdapter;

class ActionReceiver extends BroadcastReceiver {

    final ChatFragment fragment;
    ActionReceiver(ChatFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onReceive(Context context, Intent intent) {


        try {

            String action = intent.getStringExtra("Key");

            // listType is overwritten on every broadcast, even when Key matches none of the three
            // actions.
            fragment.listType=intent.getStringExtra("Source");
            // A broadcast without Key gives null here, so equals throws and the catch only logs
            // it, after listType was already set.
            if (action.equals("DELETEUPDATE")) {
                fragment.deleteButton.setVisibility(View.VISIBLE);
            } else if (action.equals("UNDODELETEUPDATE")) {
                fragment.deleteButton.setVisibility(View.GONE);
            }else if (action.equals("CLEARLIST")) {
                fragment.deleteButton.setVisibility(View.GONE);
                // Both selections are static fields, so clearing them affects every adapter
                // instance that reads them.
                GroupListAdapter.selectedGroupIds.clear();
                UserListAdapter.selectedUsernames.clear();
            }

        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
