/*
 * Orders unregistered contacts by name without regard to case, the same rule as the registered
 * list; "ann" and "Ann" compare equal, and a null name throws NullPointerException.
 */
package com.veltavex.benefitomessenger.chat;

import com.veltavex.benefitomessenger.model.ContactItem;

import java.util.Comparator;

class UnregisteredNameComparator implements Comparator<ContactItem> {
    final ContactSyncResponseListener responseListener;

    UnregisteredNameComparator(final ContactSyncResponseListener responseListener) {
        this.responseListener = responseListener;
    }

    @Override
    public int compare(final ContactItem lhs, final ContactItem rhs) {
        return lhs.getName().compareToIgnoreCase(rhs.getName());
    }
}
