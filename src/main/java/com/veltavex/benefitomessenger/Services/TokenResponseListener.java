package com.veltavex.benefitomessenger.Services;

import android.util.Log;

import com.android.volley.Response;

/**
 * The token reply is not used; it is only logged.
 */
class TokenResponseListener implements Response.Listener<String> {
    final MyFirebaseInstanceIDService service;

    TokenResponseListener(MyFirebaseInstanceIDService service) {
        this.service = service;
    }

    @Override
    public void onResponse(String response) {
        Log.d("MyFirebaseIIDService", response);
    }
}
