/*
 * Click listener for a user row's last-message view. It hands the position, TextView, phone number
 * and layout captured at construction to UserListAdapter.onRowClick, which are the same values the
 * date listener passes.
 */
package com.veltavex.benefitomessenger.adapter;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

class UserLastMessageClickListener implements View.OnClickListener
{
    final UserListAdapter owner;
    final int position;
    final RelativeLayout layout;
    final String phoneNumber;
    final TextView textView;

    UserLastMessageClickListener(UserListAdapter owner, int position, TextView textView, String phoneNumber, RelativeLayout layout)
    {
        super();
        this.owner = owner;
        this.position = position;
        this.textView = textView;
        this.phoneNumber = phoneNumber;
        this.layout = layout;
    }

    @Override
    public void onClick(View view)
    {
        owner.onRowClick(position, textView, phoneNumber, layout);
    }

}
