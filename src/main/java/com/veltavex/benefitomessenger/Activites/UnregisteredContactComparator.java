package com.veltavex.benefitomessenger.Activites;

import java.util.Comparator;

import com.veltavex.benefitomessenger.model.ContactItem;

/**
 * Comparator that sorts contacts by name, ignoring case, so Zed and adam order as adam, Zed; a
 * null name throws NullPointerException.
 */
class UnregisteredContactComparator implements Comparator<ContactItem> {
    final ContactSyncListener listener;
    UnregisteredContactComparator(ContactSyncListener listener) {
        this.listener=listener;
    }
    @Override
    public int compare(ContactItem o1, ContactItem o2) {
        return o1.getName().compareToIgnoreCase(o2.getName());
    }
}
