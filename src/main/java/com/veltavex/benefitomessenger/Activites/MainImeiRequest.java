/*
 * Volley string request that posts a "check_imei" form with the MainActivity's API id, API key and
 * deviceId.
 */
package com.veltavex.benefitomessenger.Activites;

import com.android.volley.Response;
import com.android.volley.toolbox.StringRequest;

import java.util.HashMap;
import java.util.Map;

class MainImeiRequest extends StringRequest {

    final MainActivity mainActivity;

    MainImeiRequest(MainActivity mainActivity, int method, String url, Response.Listener<String> listener, Response.ErrorListener errorListener) {
        super(method, url, listener, errorListener);
        this.mainActivity = mainActivity;
    }

    @Override
    protected Map<String, String> getParams() {
        // The fields are read when Volley builds the body, so they must be set on the activity by
        // the time the request is sent, not only when it is created.
        Map<String, String> params = new HashMap<>();
        params.put("type", "check_imei");
        params.put("id", mainActivity.apiId);
        params.put("api_key", mainActivity.apiKey);
        params.put("imei", mainActivity.deviceId);
        return params;
    }
}
