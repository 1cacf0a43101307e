/*
 * Routes a click to GroupListAdapter.onItemClick using the unread-count view, group and row layout
 * fixed at construction, so each bound row opens its own group entry.
 */
package com.veltavex.benefitomessenger.adapter;

import android.view.View;

import com.veltavex.benefitomessenger.model.GroupEntry;

class GroupNameClickListener implements View.OnClickListener {
    final GroupListAdapter owner;
    final GroupListAdapter.GroupViewHolder holder;
    final GroupEntry group;

    GroupNameClickListener(GroupListAdapter owner, GroupListAdapter.GroupViewHolder holder, GroupEntry group) {
        this.owner = owner;
        this.holder = holder;
        this.group = group;
    }

    @Override
    public void onClick(View v) {
        owner.onItemClick(holder.unreadText, group, holder.userLayout);
    }
}
