/*
 * Volley error listener for the token upload. It logs a fixed "error" line under the
 * MyFirebaseIIDService tag, without the VolleyError's details, and does not retry.
 */
package com.veltavex.benefitomessenger.Services;

import android.util.Log;

import com.android.volley.Response;
import com.android.volley.VolleyError;

/**
 * A failed token upload is only logged.
 */
class TokenErrorListener implements Response.ErrorListener {
    final MyFirebaseInstanceIDService service;

    TokenErrorListener(MyFirebaseInstanceIDService service) {
        this.service = service;
    }

    @Override
    public void onErrorResponse(VolleyError error) {
        Log.d("MyFirebaseIIDService", "error");
    }
}
