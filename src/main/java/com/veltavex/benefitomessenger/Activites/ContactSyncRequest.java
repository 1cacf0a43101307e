package com.veltavex.benefitomessenger.Activites;

import com.android.volley.Response;
import com.android.volley.toolbox.StringRequest;

import java.util.HashMap;
import java.util.Map;

/**
 * The main screen's contact sync (new_contact_sync); its reply goes to ContactSyncListener.
 */
class ContactSyncRequest extends StringRequest {
    final MainActivity activity;
    final String contacts;

    ContactSyncRequest(MainActivity activity, int method, String url, Response.Listener<String> listener,
                       Response.ErrorListener errorListener, String contacts) {
        super(method, url, listener, errorListener);
        this.activity = activity;
        this.contacts = contacts;
    }

    @Override
    protected Map<String, String> getParams() {
        Map<String, String> params = new HashMap<>();
        params.put("type", "new_contact_sync");
        params.put("id", activity.apiId);
        params.put("api_key", activity.apiKey);
        params.put("contacts", contacts);
        return params;
    }
}
