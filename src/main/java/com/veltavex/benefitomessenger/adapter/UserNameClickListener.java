/*
 * Passes a tap on a user's name to UserListAdapter.onRowClick with the position, unread-count
 * view, full number and row layout fixed at bind time. The field this.view is used, not the
 * clicked view, so the badge text reaches the chat intent.
 */
package com.veltavex.benefitomessenger.adapter;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

class UserNameClickListener implements View.OnClickListener {
    final UserListAdapter adapter;
    final int position;
    final TextView view;
    final String phoneNumber;
    final RelativeLayout layout;

    UserNameClickListener(UserListAdapter adapter, int position, TextView view, String phoneNumber, RelativeLayout layout) {
        this.adapter = adapter;
        this.position = position;
        this.view = view;
        this.phoneNumber = phoneNumber;
        this.layout = layout;
    }

    @Override
    public void onClick(View view) {
        adapter.onRowClick(position, this.view, phoneNumber, layout);
    }
}
