/*
 * Forwards a click to GroupListAdapter.onItemClick, passing the holder's unreadText and userLayout
 * views together with the GroupEntry captured when the listener was created.
 */
package com.veltavex.benefitomessenger.adapter;

import android.view.View;

import com.veltavex.benefitomessenger.model.GroupEntry;

class GroupDateClickListener implements View.OnClickListener {
    final GroupListAdapter owner;
    final GroupListAdapter.GroupViewHolder holder;
    final GroupEntry group;

    GroupDateClickListener(GroupListAdapter owner, GroupListAdapter.GroupViewHolder holder, GroupEntry group) {
        this.owner = owner;
        this.holder = holder;
        this.group = group;
    }

    @Override
    public void onClick(View v) {
        owner.onItemClick(holder.unreadText, group, holder.userLayout);
    }
}
