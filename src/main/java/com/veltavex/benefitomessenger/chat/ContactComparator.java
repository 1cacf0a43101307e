/*
 * Orders ContactItem objects by name, ignoring case. For example, "alice" sorts before "Bob"
 * because 'a' is less than 'b'.
 */
package com.veltavex.benefitomessenger.chat;

import com.veltavex.benefitomessenger.model.ContactItem;

import java.util.Comparator;

/**
 * Case-insensitive name order for the chat list's contacts.
 */
class ContactComparator implements Comparator<ContactItem> {
    final ChatUserFragment owner;

    ContactComparator(ChatUserFragment ownerArg) {
        owner = ownerArg;
    }

    @Override
    public int compare(ContactItem o1, ContactItem o2) {
        return o1.getName().compareToIgnoreCase(o2.getName());
    }
}
