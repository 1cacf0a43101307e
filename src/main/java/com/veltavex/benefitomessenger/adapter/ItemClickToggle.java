package com.veltavex.benefitomessenger.adapter;

import android.view.View;

import com.veltavex.benefitomessenger.model.GroupEntry;

/**
 * Item tap that forwards to onItemClick with the holder's unread text and layout.
 */
class ItemClickToggle implements View.OnClickListener {
    final GroupListAdapter owner;
    final GroupListAdapter.GroupViewHolder holder;
    final GroupEntry contact;

    ItemClickToggle(GroupListAdapter owner, GroupListAdapter.GroupViewHolder holder, GroupEntry contact) {
        this.owner = owner;
        this.holder = holder;
        this.contact = contact;
    }

    @Override
    public void onClick(View v) {
        owner.onItemClick(holder.unreadText, contact, holder.userLayout);
    }
}
