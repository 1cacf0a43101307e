/*
 * Volley string request that reports the start of an earn for one offer from OffersDescription. The
 * user id and API key are read from the activity when Volley builds the body, while the offer id is
 * fixed at construction.
 */
package com.veltavex.benefitomessenger.Activites;

import com.android.volley.Response;
import com.android.volley.toolbox.StringRequest;

import java.util.HashMap;
import java.util.Map;

class EarnStartRequest extends StringRequest {

    final OffersDescription offersDescription;
    final String offerId;

    EarnStartRequest(OffersDescription activity, int method,
                     String url, Response.Listener<String> successListener,
                     Response.ErrorListener errorListener, String offerId) {
        super(method, url, successListener, errorListener);
        this.offersDescription = activity;
        this.offerId = offerId;
    }

    @Override
    protected Map<String, String> getParams() {

        Map<String, String> params = new HashMap<>();
        params.put("id", offersDescription.apiId);
        params.put("api_key", offersDescription.apiKey);
        params.put("offer_id", offerId);
        params.put("cat", "offer");
        params.put("type", "earn_start");
        return params;
    }
}
