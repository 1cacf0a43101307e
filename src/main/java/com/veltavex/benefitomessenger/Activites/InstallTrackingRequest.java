/*
 * Volley string request that reports an install-earning event (type earn_install). The offer's
 * category and id are fixed at construction, while the main activity's apiId and apiKey are read
 * when Volley builds the form.
 */
package com.veltavex.benefitomessenger.Activites;

import java.util.HashMap;
import java.util.Map;

import com.android.volley.Response;
import com.android.volley.toolbox.StringRequest;

class InstallTrackingRequest extends StringRequest {
    final MainActivity activity;
    final String category;
    final String offerId;
    InstallTrackingRequest(MainActivity activity, int method, String url, Response.Listener listener, Response.ErrorListener errorListener, String category, String offerId) {
        super(method, url, listener, errorListener);
        this.activity=activity;
        this.category=category;
        this.offerId=offerId;
    }
    @Override
    protected Map<String, String> getParams() {
        Map<String, String> params = new HashMap<>();
        // The id field is taken from the activity's apiId.
        params.put("id", this.activity.apiId);
        params.put("api_key", this.activity.apiKey);
        params.put("type", "earn_install");
        params.put("cat", category);
        params.put("offer_id", offerId);
        return params;
    }
}
