package com.veltavex.benefitomessenger.chat;

import com.android.volley.Response;
import com.android.volley.VolleyError;

/**
 * Volley error callback for the redemption message request; failures are dropped silently.
 */
class RedemptionErrorListener implements Response.ErrorListener {
    final WalletFragment fragment;

    RedemptionErrorListener(WalletFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onErrorResponse(VolleyError error) {

    }
}
