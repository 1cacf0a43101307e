/*
 * Builds a Volley string request that asks for the sign-up offer. It sends the form fields type
 * "get_signup_offer", id and api_key, taking the id and key from WelcomeOfferActivity when the
 * body is built.
 */
package com.veltavex.benefitomessenger.Activites;

import com.android.volley.Response;
import com.android.volley.toolbox.StringRequest;

import java.util.HashMap;
import java.util.Map;

class WelcomeOfferRequest extends StringRequest {

    final WelcomeOfferActivity welcomeActivity;

    WelcomeOfferRequest(WelcomeOfferActivity welcomeOfferActivity, int method, String ipAddress, Response.Listener<String> listener, Response.ErrorListener errorListener) {
        super(method, ipAddress, listener, errorListener);
        this.welcomeActivity = welcomeOfferActivity;
    }

    /**
     * Volley calls this when it builds the request body, so userId and apiKey are read at send
     * time, not when the request object is constructed.
     */
    @Override
    protected Map<String, String> getParams() {

        Map<String, String> params = new HashMap<>();

        params.put("type", "get_signup_offer");
        params.put("id", welcomeActivity.userId);
        params.put("api_key", welcomeActivity.apiKey);


        return params;

    }
}
