/*
 * Volley string request of type "redemption_msg", sending the wallet fragment's API key and id as
 * form fields.
 */
package com.veltavex.benefitomessenger.chat;

import com.android.volley.Response;
import com.android.volley.toolbox.StringRequest;

import java.util.HashMap;
import java.util.Map;

class RedemptionMessageRequest extends StringRequest {

    final WalletFragment fragment;
    RedemptionMessageRequest(WalletFragment fragment, int method, String url, Response.Listener<String> listener, Response.ErrorListener errorListener) {
        super(method,url,listener,errorListener );
        this.fragment=fragment;
    }

    /**
     * Both values are read when Volley builds the body, not when the request is created.
     */
    @Override
    protected Map<String, String> getParams() {
        Map<String, String> params = new HashMap<>();
        params.put("api_key", fragment.apiKey);
        params.put("id", fragment.apiId);
        params.put("type", "redemption_msg");
        return params;
    }
}
