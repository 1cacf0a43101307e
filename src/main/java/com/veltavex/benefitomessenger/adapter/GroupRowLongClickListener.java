/*
 * Enables the owner's selectionMode on a long press; the false return value leaves the long click
 * unconsumed by this listener.
 */
package com.veltavex.benefitomessenger.adapter;

import android.view.View;

class GroupRowLongClickListener implements View.OnLongClickListener {
    final GroupListAdapter owner;

    GroupRowLongClickListener(GroupListAdapter owner) {
        this.owner = owner;
    }

    @Override
    public boolean onLongClick(View v) {
        owner.selectionMode = true;
        return false;
    }
}
