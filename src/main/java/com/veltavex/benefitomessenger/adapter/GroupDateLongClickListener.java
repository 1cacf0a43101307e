/*
 * Switches the owning GroupListAdapter into selectionMode on a long press and returns false,
 * leaving the press unconsumed.
 */
package com.veltavex.benefitomessenger.adapter;

import android.view.View;

class GroupDateLongClickListener implements View.OnLongClickListener {
    final GroupListAdapter owner;

    GroupDateLongClickListener(GroupListAdapter owner) {
        this.owner = owner;
    }

    @Override
    public boolean onLongClick(View v) {
        owner.selectionMode = true;
        return false;
    }
}
