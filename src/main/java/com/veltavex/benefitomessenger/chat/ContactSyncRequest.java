/*
 * Volley string request that sends the fragment's API id and key, the given contact list and a
 * fixed type of new_contact_sync as form fields.
 */
package com.veltavex.benefitomessenger.chat;

import java.util.HashMap;
import java.util.Map;

class ContactSyncRequest extends com.android.volley.toolbox.StringRequest {
    final ChatFragment fragment;
    final String contacts;

    ContactSyncRequest(final ChatFragment fragment, final int method, final String url,
                       final com.android.volley.Response.Listener<String> listener, final com.android.volley.Response.ErrorListener errorListener, final String contactList) {
        super(method, url, listener, errorListener);
        this.fragment = fragment;
        this.contacts = contactList;
    }

    @Override
    protected Map<String, String> getParams() {
        // Volley calls getParams when it builds a POST or PUT body, so the id and key are read
        // from the fragment at send time; a null contact list throws NullPointerException at
        // toString.
        final Map<String, String> params = new HashMap<>();
        params.put("id", this.fragment.apiId);
        params.put("api_key", this.fragment.apiKey);
        params.put("contacts", contacts.toString());
        params.put("type", "new_contact_sync");

        return params;
    }
}
