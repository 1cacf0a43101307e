/*
 * A long press sets the owner's selectionMode flag to true; returning false does not mark the
 * event as consumed.
 */
package com.veltavex.benefitomessenger.adapter;

import android.view.View;

class GroupLastMessageLongClickListener implements View.OnLongClickListener {
    final GroupListAdapter owner;

    GroupLastMessageLongClickListener(GroupListAdapter owner) {
        this.owner = owner;
    }

    @Override
    public boolean onLongClick(View v) {
        owner.selectionMode = true;
        return false;
    }
}
