package com.veltavex.benefitomessenger.adapter;

import android.view.View;

import com.veltavex.benefitomessenger.model.GroupEntry;

/**
 * Item tap that forwards to onItemClick, same as the other group item handlers.
 */
class ItemClickOpen implements View.OnClickListener {
    final GroupListAdapter owner;
    final GroupListAdapter.GroupViewHolder holder;
    final GroupEntry contact;

    ItemClickOpen(GroupListAdapter owner, GroupListAdapter.GroupViewHolder holder, GroupEntry contact) {
        this.owner = owner;
        this.holder = holder;
        this.contact = contact;
    }

    @Override
    public void onClick(View v) {
        owner.onItemClick(holder.unreadText, contact, holder.userLayout);
    }
}
