package com.veltavex.benefitomessenger.Activites;

import java.util.HashMap;
import java.util.Map;

import com.android.volley.Response;
import com.android.volley.toolbox.StringRequest;

/**
 * Volley string request that asks the server for one user's status (type get_user_status) by
 * mobile number, using the profile activity's userId and apiKey as credentials, which are read
 * when Volley builds the form.
 */
class UserStatusRequest extends StringRequest {
    final ProfileImageDisplayActivity activity;
    final String mobile;
    UserStatusRequest(ProfileImageDisplayActivity activity, int method, String url, Response.Listener listener, Response.ErrorListener errorListener, String mobile) {
        super(method, url, listener, errorListener);
        this.activity=activity;
        this.mobile=mobile;
    }
    @Override
    protected Map<String, String> getParams() {
        Map<String, String> params = new HashMap<>();
        params.put("type", "get_user_status");
        params.put("id", activity.userId);
        params.put("api_key", activity.apiKey);
        params.put("mobile", mobile);
        return params;
    }
}
