package com.veltavex.benefitomessenger.Activites;

import java.util.Comparator;

import com.veltavex.benefitomessenger.model.ContactItem;

/**
 * Orders contacts by name with compareToIgnoreCase, so Bob and alice sort as alice, Bob; a contact
 * with a null name throws NullPointerException.
 */
class RegisteredContactComparator implements Comparator<ContactItem> {
    final ContactSyncListener listener;
    RegisteredContactComparator(ContactSyncListener listener) {
        this.listener=listener;
    }
    @Override
    public int compare(ContactItem o1, ContactItem o2) {
        return o1.getName().compareToIgnoreCase(o2.getName());
    }
}
