/*
 * Click listener whose handler does nothing; setting it makes a view consume taps without any
 * action.
 */
package com.veltavex.benefitomessenger.adapter;

import android.view.View;

class NoOpClickListener implements View.OnClickListener {
    final GroupListAdapter owner;

    NoOpClickListener(GroupListAdapter owner) {
        this.owner = owner;
    }

    @Override
    public void onClick(View v) {
        // Intentionally does nothing.
    }
}
