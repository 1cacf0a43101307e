/*
 * Volley string request whose form params verify a login OTP. It reads the number, OTP and is_new
 * flag from the LoginActivity when Volley builds the body.
 */
package com.veltavex.benefitomessenger.Activites;

import com.android.volley.Response;
import com.android.volley.toolbox.StringRequest;

import java.util.HashMap;
import java.util.Map;

class LoginOtpRequest extends StringRequest {
    final LoginActivity loginActivity;

    LoginOtpRequest(LoginActivity loginActivity, int method, String url, Response.Listener<String> listener, Response.ErrorListener errorListener) {
        super(method, url, listener, errorListener);
        this.loginActivity = loginActivity;
    }

    @Override
    protected Map<String, String> getParams() {
        Map<String, String> params = new HashMap<>();
        params.put("type", "otp_verify");
        // Prefixes "91" to the stored number, so mobileNumber must hold the number without that
        // prefix. For example, 9876543210 becomes 919876543210.
        params.put("mobile", "91" + loginActivity.mobileNumber);
        params.put("otp", loginActivity.otp);
        params.put("is_new", loginActivity.isNew);
        return params;
    }
}
