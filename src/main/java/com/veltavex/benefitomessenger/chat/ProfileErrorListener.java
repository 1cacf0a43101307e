package com.veltavex.benefitomessenger.chat;

import com.android.volley.Response;
import com.android.volley.VolleyError;

/**
 * Volley error callback for a profile request; failures are dropped silently.
 */
class ProfileErrorListener implements Response.ErrorListener {
    final WalletFragment fragment;

    ProfileErrorListener(WalletFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onErrorResponse(VolleyError error) {

    }
}
