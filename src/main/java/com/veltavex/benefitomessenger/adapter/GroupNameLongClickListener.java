/*
 * Turns on selectionMode in the owning GroupListAdapter on long press, returning false so the
 * event counts as unhandled.
 */
package com.veltavex.benefitomessenger.adapter;

import android.view.View;

class GroupNameLongClickListener implements View.OnLongClickListener {
    final GroupListAdapter owner;

    GroupNameLongClickListener(GroupListAdapter owner) {
        this.owner = owner;
    }

    @Override
    public boolean onLongClick(View v) {
        owner.selectionMode = true;
        return false;
    }
}
