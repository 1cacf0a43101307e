/*
 * Volley string request for SplashScreen whose form body carries type check_clear_data, the
 * screen's id and api key, and a fixed status of false.
 */
package com.veltavex.benefitomessenger.Activites;

import java.util.HashMap;
import java.util.Map;

class CheckClearDataRequest extends com.android.volley.toolbox.StringRequest {
    final SplashScreen splashScreen;

    CheckClearDataRequest(SplashScreen splashScreen, int method, String url,
                          com.android.volley.Response.Listener successListener,
                          com.android.volley.Response.ErrorListener errorListener) {
        super(method, url, successListener, errorListener);
        this.splashScreen = splashScreen;
    }

    @Override
    protected Map<String, String> getParams() {
        Map<String, String> params = new HashMap<String, String>();
        params.put("type", "check_clear_data");
        params.put("id", this.splashScreen.userId);
        params.put("api_key", this.splashScreen.apiKey);
        params.put("status", "false");
        return params;
    }
}
