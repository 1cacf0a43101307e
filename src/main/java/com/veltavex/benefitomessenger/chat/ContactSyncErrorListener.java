/*
 * Error callback for the contact sync request; it ignores every Volley error and changes no state.
 */
package com.veltavex.benefitomessenger.chat;

class ContactSyncErrorListener implements com.android.volley.Response.ErrorListener {
    final ChatFragment fragment;

    ContactSyncErrorListener(final ChatFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onErrorResponse(final com.android.volley.VolleyError error) {

    }
}
