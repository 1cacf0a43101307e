package com.veltavex.benefitomessenger.chat;

/**
 * Network errors are ignored; the contact list stays as it was before the request.
 */
class ContactsErrorListener implements com.android.volley.s.a_2 {
    final ChatFragment fragment;

    ContactsErrorListener(final ChatFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void a(final com.android.volley.x error) {

    }
}
