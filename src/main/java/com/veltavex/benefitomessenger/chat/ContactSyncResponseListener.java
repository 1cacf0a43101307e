package com.veltavex.benefitomessenger.chat;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import com.veltavex.benefitomessenger.model.ContactItem;
import com.veltavex.benefitomessenger.state.AppState;

/**
 * Rebuilds the fragment's contact list as registered contacts, then unregistered ones, each sorted
 * by name. Then it mirrors the list into AppState.allContacts and uploads the registered numbers.
 */
class ContactSyncResponseListener implements com.android.volley.Response.Listener<String> {
    final ChatFragment fragment;

    ContactSyncResponseListener(final ChatFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onResponse(final String response) {
        try {
            // Contacts are cleared before parsing, so a bad response or a nonzero "error" leaves
            // the list empty.
            this.fragment.contacts.clear();
            final List registered = new ArrayList();
            final List unregistered = new ArrayList();
            final JSONObject json = new JSONObject(response);
            if (json.getInt("error") == 0) {
                registered.clear();
                unregistered.clear();

                final JSONObject result = json.getJSONObject("result");

                // optJSONArray returns null when the key is absent: then there are none.
                final JSONArray match = result.optJSONArray("Registered");
                for (int i = 0; match != null && i < match.length(); i++) {
                    final ContactItem contact = new ContactItem();
                    final JSONObject item = match.getJSONObject(i);
                    final String number = item.getString("mobile");
                    contact.setNumber(item.getString("mobile"));
                    contact.setImage(null);
                    contact.setName(item.getString("name"));
                    contact.setMatchStatus("Match");
                    registered.add(contact);

                    // This joins numbers with commas and adds no trailing comma, e.g. "111,222".
                    // registeredNumbers is never reset here, so repeat responses append to the previous
                    // value with no separator between them.
                    if (i == match.length() - 1) {
                        this.fragment.registeredNumbers += number;
                    } else {
                        this.fragment.registeredNumbers += number + ",";
                    }
                }

                Collections.sort(registered, new RegisteredNameComparator(this));
                this.fragment.contacts.addAll(registered);

                // Unregistered numbers are not added to registeredNumbers; only registered ones are
                // uploaded below.
                final JSONArray noMatch = result.optJSONArray("unRegistered");
                for (int i = 0; noMatch != null && i < noMatch.length(); i++) {
                    final ContactItem contact = new ContactItem();
                    final JSONObject item = noMatch.getJSONObject(i);
                    final String number = item.getString("mobile");
                    contact.setNumber(item.getString("mobile"));
                    contact.setImage(null);
                    contact.setName(item.getString("name"));
                    contact.setMatchStatus("NO Match");
                    unregistered.add(contact);
                }

                Collections.sort(unregistered, new UnregisteredNameComparator(this));
                this.fragment.contacts.addAll(unregistered);

                // The global copy is replaced only on success, so on an error it keeps the
                // previous list.
                AppState.allContacts.clear();
                AppState.allContacts.addAll(this.fragment.contacts);
                this.fragment.fetchContactImages(this.fragment.registeredNumbers);
            }
        } catch (JSONException e) {
            e.printStackTrace();
            this.fragment.progressDialog.dismiss();
        }
    }
}
