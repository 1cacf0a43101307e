package com.veltavex.benefitomessenger.chat;

import com.android.volley.Response;
import com.android.volley.VolleyError;

/**
 * Failures are ignored, so the list keeps its local data.
 */
class ContactsErrorListener2 implements Response.ErrorListener
{
    final ContactsFragment contactsFragment;

    ContactsErrorListener2(ContactsFragment fragment)
    {
        contactsFragment = fragment;
    }

    @Override
    public void onErrorResponse(VolleyError error)
    {
    }
}
