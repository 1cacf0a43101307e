/*
 * Forwards a tap on a contact's name to ContactListAdapter.openChat, passing the row's invite view
 * so openChat can refuse when the invite label is shown or a selection mode is active.
 */
package com.veltavex.benefitomessenger.adapter;

import android.view.View;

import com.veltavex.benefitomessenger.model.ContactItem;

class ContactNameClickListener implements View.OnClickListener {
    final ContactListAdapter adapter;
    final ContactListAdapter.ContactViewHolder holder;
    final ContactItem contact;

    ContactNameClickListener(ContactListAdapter adapter, ContactListAdapter.ContactViewHolder holder, ContactItem contact) {
        this.adapter = adapter;
        this.holder = holder;
        this.contact = contact;
    }

    @Override
    public void onClick(View view) {
        adapter.openChat(holder.inviteView, contact);
    }
}
