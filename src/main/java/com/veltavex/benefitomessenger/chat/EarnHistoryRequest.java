/*
 * Volley string request of type "get_earn_history", sending the wallet fragment's id and API key
 * as form fields.
 */
package com.veltavex.benefitomessenger.chat;

import com.android.volley.Response;
import com.android.volley.toolbox.StringRequest;

import java.util.HashMap;
import java.util.Map;

class EarnHistoryRequest extends StringRequest {

    final WalletFragment fragment;
    EarnHistoryRequest(WalletFragment fragment, int method, String url, Response.Listener<String> listener, Response.ErrorListener errorListener) {
        super(method,url,listener,errorListener );
        this.fragment=fragment;
    }

    /**
     * Id and key are read when Volley builds the body, so they must be set on the fragment before
     * the request is sent.
     */
    @Override
    protected Map<String, String> getParams() {
       Map<String, String> params = new HashMap<>();
        params.put("type", "get_earn_history");
        params.put("id", fragment.apiId);
        params.put("api_key", fragment.apiKey);

        return params;
    }
}
