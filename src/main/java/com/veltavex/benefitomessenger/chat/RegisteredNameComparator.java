/*
 * Orders registered contacts by name, ignoring case, so "alice" sorts before "Bob", where plain
 * compareTo would put "Bob" first; a null name on either side throws NullPointerException.
 */
package com.veltavex.benefitomessenger.chat;

import com.veltavex.benefitomessenger.model.ContactItem;

import java.util.Comparator;

class RegisteredNameComparator implements Comparator<ContactItem> {
    final ContactSyncResponseListener responseListener;

    RegisteredNameComparator(final ContactSyncResponseListener responseListener) {
        this.responseListener = responseListener;
    }

    @Override
    public int compare(final ContactItem lhs, final ContactItem rhs) {
        return lhs.getName().compareToIgnoreCase(rhs.getName());
    }
}
