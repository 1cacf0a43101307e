/*
 * Sends a tap on the row's phone number view to ContactListAdapter.openChat with the contact and
 * invite view captured at bind time, so it behaves exactly like a tap on the name.
 */
package com.veltavex.benefitomessenger.adapter;

import android.view.View;

import com.veltavex.benefitomessenger.model.ContactItem;

class ContactRowClickListener implements View.OnClickListener {
    final ContactListAdapter adapter;
    final ContactListAdapter.ContactViewHolder holder;
    final ContactItem contact;

    ContactRowClickListener(ContactListAdapter adapter, ContactListAdapter.ContactViewHolder holder, ContactItem contact) {
        this.adapter = adapter;
        this.holder = holder;
        this.contact = contact;
    }

    @Override
    public void onClick(View view) {
        adapter.openChat(holder.inviteView, contact);
    }
}
