/*
 * Volley string request that posts the contact image update as form fields: the fragment's userId
 * and apiKey, the contacts JSON array as text, and the type update_contact_img.
 */
package com.veltavex.benefitomessenger.chat;

import java.util.HashMap;
import java.util.Map;

import org.json.JSONArray;

import com.android.volley.Response;
import com.android.volley.toolbox.StringRequest;

class ContactImageUploadRequest extends StringRequest
{
    final JSONArray contactsArray;
    final ContactsFragment contactsFragment;

    ContactImageUploadRequest(ContactsFragment fragment, int method, String url, Response.Listener listener, Response.ErrorListener errorListener, JSONArray array)
    {
        super(method, url, listener, errorListener);
        contactsFragment = fragment;
        contactsArray = array;
    }

    /**
     * Volley calls this when it builds the request body, so userId and apiKey are read at send
     * time, not when the request is constructed.
     */
    @Override
    protected Map<String, String> getParams()
    {
        HashMap params = new HashMap();
        params.put("id", contactsFragment.userId);
        params.put("api_key", contactsFragment.apiKey);
        params.put("contacts", contactsArray.toString());
        params.put("type", "update_contact_img");
        return params;
    }
}
