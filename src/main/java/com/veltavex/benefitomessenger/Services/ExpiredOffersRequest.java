package com.veltavex.benefitomessenger.Services;

import com.android.volley.Response;
import com.android.volley.toolbox.StringRequest;

import java.util.HashMap;
import java.util.Map;

/**
 * POST form request for the offers that have expired; the body is built from the key and id held
 * by FetchData.
 */
class ExpiredOffersRequest extends StringRequest {

    final FetchData fetch;

    ExpiredOffersRequest(final FetchData fetchData, final int method, final String url, final Response.Listener<String> listener, final Response.ErrorListener errorListener) {
        super(method, url, listener, errorListener);
        fetch = fetchData;
    }

    @Override
    protected Map<String, String> getParams() {
        final Map<String, String> params = new HashMap<String, String>();
        params.put("api_key", fetch.apiKey);
        params.put("id", fetch.userId);
        params.put("type", "expired_offers");
        return params;
    }
}
