package com.veltavex.benefitomessenger.Activites;

import android.text.Editable;
import android.text.TextWatcher;

/**
 * Filters the contact list as the search text changes.
 */
class ContactSearchWatcher implements TextWatcher {
    final ContactActivity contactActivity;

    ContactSearchWatcher(ContactActivity contactActivity) {
        this.contactActivity = contactActivity;
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
        contactActivity.filterContacts(s.toString());
    }

    @Override
    public void afterTextChanged(Editable s) {
    }
}
