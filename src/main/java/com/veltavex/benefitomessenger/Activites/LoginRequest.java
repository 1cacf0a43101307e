package com.veltavex.benefitomessenger.Activites;

import com.android.volley.Response;
import com.android.volley.toolbox.StringRequest;

import java.util.HashMap;
import java.util.Map;

/**
 * The login check of the entered number; LoginCheckResponseListener reads the reply.
 */
class LoginRequest extends StringRequest {
    final LoginActivity loginActivity;

    LoginRequest(LoginActivity loginActivity, int method, String url, Response.Listener<String> listener, Response.ErrorListener errorListener) {
        super(method, url, listener, errorListener);
        this.loginActivity = loginActivity;
    }

    @Override
    protected Map<String, String> getParams() {
        Map<String, String> params = new HashMap<>();
        params.put("type", "login");
        // The same "91" prefix as the OTP verify call.
        params.put("mobile", "91" + loginActivity.mobileNumber);
        return params;
    }
}
