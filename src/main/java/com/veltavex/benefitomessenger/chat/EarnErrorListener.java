/*
 * Error callback that ignores every Volley failure; it keeps the wallet fragment but never uses
 * it.
 */
package com.veltavex.benefitomessenger.chat;

import com.android.volley.Response;
import com.android.volley.VolleyError;

class EarnErrorListener implements Response.ErrorListener {

    final WalletFragment fragment;

    EarnErrorListener(WalletFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onErrorResponse(VolleyError error) {
    }
}
