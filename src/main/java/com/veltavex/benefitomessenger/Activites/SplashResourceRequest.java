/*
 * Volley form request whose body carries a single parameter, type get_resource. The URL, method
 * and callbacks come from the caller.
 */
package com.veltavex.benefitomessenger.Activites;

import com.android.volley.Response;
import com.android.volley.toolbox.StringRequest;

import java.util.HashMap;
import java.util.Map;

class SplashResourceRequest extends StringRequest {
    final SplashScreen screen;

    SplashResourceRequest(SplashScreen screen, int method, String url, Response.Listener listener, Response.ErrorListener errorListener) {
        super(method, url, listener, errorListener);
        this.screen = screen;
    }

    @Override
    protected Map<String,String> getParams(){

        Map<String,String> params = new HashMap<>();

        params.put("type", "get_resource");

        return params;
    }
}
