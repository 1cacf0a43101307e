package com.veltavex.benefitomessenger.Activites;

import android.util.Log;

import com.android.volley.Response;
import com.android.volley.VolleyError;

/**
 * Failure of FacebookLogin.sendLoginRequest; only logged.
 */
class AccountLoginErrorListener implements Response.ErrorListener {
    final FacebookLogin login;

    AccountLoginErrorListener(FacebookLogin login) {
        this.login = login;
    }

    @Override
    public void onErrorResponse(VolleyError error) {
        Log.d("FacebookLogin", "error");
    }
}
