package com.veltavex.benefitomessenger.adapter;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

class ItemActionListener implements View.OnClickListener
{
    final UserListAdapter owner;
    final int position;
    final RelativeLayout layout;
    final String label;
    final TextView textView;

    ItemActionListener(UserListAdapter owner, int position, TextView textView, String label, RelativeLayout layout)
    {
        super();
        this.owner = owner;
        this.position = position;
        this.textView = textView;
        this.label = label;
        this.layout = layout;
    }

    @Override
    public void onClick(View view)
    {
        owner.onRowClick(position, textView, label, layout);
    }

}
