/*
 * Volley request whose form body asks for the status of the given mobile number, sending the
 * profile user's id and api key with it.
 */
package com.veltavex.benefitomessenger.Activites;

import com.android.volley.Response;
import com.android.volley.toolbox.StringRequest;

import java.util.HashMap;
import java.util.Map;

class ProfileStatusRequest extends StringRequest{

    final ProfileActivity profileActivity;
    final String mobile;

    ProfileStatusRequest(ProfileActivity profileActivity, int method, String url, Response.Listener<String> listener, Response.ErrorListener errorListener, String mobile){
        super(method,url,listener,errorListener);
        this.profileActivity = profileActivity;
        this.mobile = mobile;
    }

    @Override
    protected Map<String, String> getParams() {
        Map<String, String> params = new HashMap<>();
        params.put("type", "get_user_status");
        // The id and api key are read from the activity when Volley builds the body, not when the
        // request is created.
        params.put("id", profileActivity.userId);
        params.put("api_key", profileActivity.apiKey);
        params.put("mobile", mobile);

        return params;
    }
}
