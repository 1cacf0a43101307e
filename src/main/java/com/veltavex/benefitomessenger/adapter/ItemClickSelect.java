package com.veltavex.benefitomessenger.adapter;

import android.view.View;

import com.veltavex.benefitomessenger.model.GroupEntry;

/**
 * Item tap forwarded to the group adapter's onItemClick with the row's unread text and layout.
 */
class ItemClickSelect implements View.OnClickListener {
    final GroupListAdapter owner;
    final GroupListAdapter.GroupViewHolder holder;
    final GroupEntry contact;

    ItemClickSelect(GroupListAdapter owner, GroupListAdapter.GroupViewHolder holder, GroupEntry contact) {
        this.owner = owner;
        this.holder = holder;
        this.contact = contact;
    }

    @Override
    public void onClick(View v) {
        owner.onItemClick(holder.unreadText, contact, holder.userLayout);
    }
}
