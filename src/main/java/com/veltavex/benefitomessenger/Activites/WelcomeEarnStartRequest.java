/*
 * Volley string request that reports the start of an earning task for one offer. The user id and
 * API key are read from WelcomeOfferActivity when Volley builds the body, while the offer id is
 * fixed at construction.
 */
package com.veltavex.benefitomessenger.Activites;

import com.android.volley.Response;
import com.android.volley.toolbox.StringRequest;

import java.util.HashMap;
import java.util.Map;

class WelcomeEarnStartRequest extends StringRequest {

    final WelcomeOfferActivity welcomeActivity;
    final String offerId;

    WelcomeEarnStartRequest(WelcomeOfferActivity activity, int method,
                            String url, Response.Listener<String> successListener,
                            Response.ErrorListener errorListener, String offerId) {
        super(method, url, successListener, errorListener);
        this.welcomeActivity = activity;
        this.offerId = offerId;
    }

    @Override
    protected Map<String, String> getParams() {

        Map<String, String> params = new HashMap<>();
        params.put("id", welcomeActivity.userId);
        params.put("api_key", welcomeActivity.apiKey);
        params.put("offer_id", offerId);
        // "cat" is always "task" and "type" is always "earn_start", so every instance targets the
        // same server action.
        params.put("cat", "task");
        params.put("type", "earn_start");
        return params;
    }
}
