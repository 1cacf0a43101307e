/*
 * Forwards a click to UserListAdapter.onRowClick with the row position, unread-count view, full
 * phone number and row layout captured at bind time. The field view is the unread-count view,
 * which the onClick parameter shadows.
 */
package com.veltavex.benefitomessenger.adapter;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

class UserDateClickListener implements View.OnClickListener {
    final UserListAdapter adapter;
    final int position;
    final TextView view;
    final String phoneNumber;
    final RelativeLayout layout;

    UserDateClickListener(UserListAdapter adapter, int position, TextView view, String phoneNumber, RelativeLayout layout) {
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
