/*
 * Volley string request for MainActivity whose form body asks for get_ref_info, using the
 * activity's apiId and apiKey.
 */
package com.veltavex.benefitomessenger.Activites;

import java.util.HashMap;
import java.util.Map;

class GetRefInfoRequest extends com.android.volley.toolbox.StringRequest {

    final MainActivity activity;

    GetRefInfoRequest(MainActivity activity, int method, String url, com.android.volley.Response.Listener listener,
                      com.android.volley.Response.ErrorListener errorListener) {
        super(method, url, listener, errorListener);
        this.activity = activity;
    }

    @Override
    protected Map<String, String> getParams() {
        HashMap<String, String> hashMap = new HashMap<String, String>();
        hashMap.put("type", "get_ref_info");
        hashMap.put("id", activity.apiId);
        hashMap.put("api_key", activity.apiKey);
        return hashMap;
    }
}
