/*
 * A long press on a chat row enters delete mode: it sets deleteMode, highlights the row, and
 * broadcasts a local intent with action "1", Key "DELETEUPDATE" and Source "USERLIST". The row's
 * number is not added to selectedUsernames here; onRowClick does that on later taps.
 */
package com.veltavex.benefitomessenger.adapter;

import android.content.Intent;
import android.support.v4.content.LocalBroadcastManager;
import android.view.View;

import com.veltavex.benefitomessenger.R;

class UserLongClickListener implements View.OnLongClickListener {
    final UserListAdapter adapter;
    final UserListAdapter.UserViewHolder holder;

    UserLongClickListener(UserListAdapter adapter, UserListAdapter.UserViewHolder holder) {
        this.adapter = adapter;
        this.holder = holder;
    }

    @Override
    public boolean onLongClick(View view) {
        adapter.deleteMode = true;
        holder.layout.setBackground(adapter.context.getResources().getDrawable(R.drawable.transparent_layout));
        LocalBroadcastManager broadcastManager = LocalBroadcastManager.getInstance(adapter.context);
        Intent intent = new Intent("1");
        intent.putExtra("Key", "DELETEUPDATE");
        intent.putExtra("Source", "USERLIST");
        broadcastManager.sendBroadcast(intent);
        return false;
    }
}
