package com.veltavex.benefitomessenger.Activites;

import android.util.Log;

import com.android.volley.Response;

/**
 * Reply to FacebookLogin.sendLoginRequest; only logged.
 */
class AccountLoginResponseListener implements Response.Listener<String> {
    final FacebookLogin login;

    AccountLoginResponseListener(FacebookLogin login) {
        this.login = login;
    }

    @Override
    public void onResponse(String response) {
        Log.d("FacebookLogin", response);
    }
}
