/*
 * Asks for the sign-up offer after the one last shown, whose id WelcomeOfferActivity keeps in
 * savedOfferId; otherwise the same fields as WelcomeOfferRequest.
 */
package com.veltavex.benefitomessenger.Activites;

import com.android.volley.Response;
import com.android.volley.toolbox.StringRequest;

import java.util.HashMap;
import java.util.Map;

class NextOfferRequest extends StringRequest {

    final WelcomeOfferActivity welcomeActivity;

    NextOfferRequest(WelcomeOfferActivity welcomeOfferActivity, int method, String ipAddress, Response.Listener<String> listener, Response.ErrorListener errorListener) {
        super(method, ipAddress, listener, errorListener);
        this.welcomeActivity = welcomeOfferActivity;
    }

    @Override
    protected Map<String, String> getParams() {

        Map<String, String> params = new HashMap<>();

        params.put("type", "next_offer");
        params.put("id", welcomeActivity.userId);
        params.put("api_key", welcomeActivity.apiKey);
        params.put("offer_id", welcomeActivity.savedOfferId);

        return params;

    }
}
