/*
 * Volley string request that posts a "set_user_status" form. The status text is fixed at
 * construction. The user id and API key are read from the ProfileActivity when Volley builds the
 * body.
 */
package com.veltavex.benefitomessenger.Activites;

import com.android.volley.Response;
import com.android.volley.toolbox.StringRequest;

import java.util.HashMap;
import java.util.Map;

class ProfileSetStatusRequest extends StringRequest {
    final ProfileActivity profileActivity;
    final String statusText;

    ProfileSetStatusRequest(ProfileActivity profileActivity, int method, String url, Response.Listener<String> listener, Response.ErrorListener errorListener, String statusText) {
        super(method, url, listener, errorListener);
        this.profileActivity = profileActivity;
        this.statusText = statusText;
    }

    @Override
    protected Map<String, String> getParams() {
        Map<String, String> params = new HashMap<>();
        params.put("type", "set_user_status");
        // Uses the activity's userId, so it must be set before the request is sent.
        params.put("id", profileActivity.userId);
        params.put("api_key", profileActivity.apiKey);
        params.put("user_status", statusText);
        return params;
    }
}
