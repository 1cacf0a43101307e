/*
 * Error callback for the contact image upload; it keeps the fragment reference but does nothing
 * when Volley reports an error.
 */
package com.veltavex.benefitomessenger.chat;

import com.android.volley.Response;
import com.android.volley.VolleyError;

class ContactImageUploadErrorListener implements Response.ErrorListener
{
    final ContactsFragment contactsFragment;

    ContactImageUploadErrorListener(ContactsFragment fragment)
    {
        contactsFragment = fragment;
    }

    @Override
    public void onErrorResponse(VolleyError error)
    {
    }
}
