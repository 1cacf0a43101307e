package com.veltavex.benefitomessenger.Activites;

import com.android.volley.Response;
import com.android.volley.toolbox.StringRequest;

import java.util.HashMap;
import java.util.Map;

/**
 * Sign-in with the number the caller-ID profile gave (FacebookLogin.mobileNumber, without "+91").
 */
class FacebookLoginRequest extends StringRequest {
    final FacebookLogin login;

    FacebookLoginRequest(FacebookLogin login, int method, String url, Response.Listener<String> listener, Response.ErrorListener errorListener) {
        super(method, url, listener, errorListener);
        this.login = login;
    }

    @Override
    protected Map<String, String> getParams() {
        Map<String, String> params = new HashMap<>();
        params.put("type", "facebook_login");
        params.put("mobile", "91" + login.mobileNumber);
        return params;
    }
}
