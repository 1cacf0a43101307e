package com.veltavex.benefitomessenger.chat;

import com.android.volley.Response;
import com.android.volley.toolbox.StringRequest;

import java.util.HashMap;
import java.util.Map;

class BalanceRequest extends StringRequest {

    final WalletFragment fragment;
    BalanceRequest(WalletFragment fragment, int method, String url, Response.Listener<String> listener, Response.ErrorListener errorListener) {
        super(method,url,listener,errorListener );
        this.fragment=fragment;
    }

    /**
     * Volley calls this when it builds the body, so the fragment's apiKey and apiId at send time
     * are used, not their values at construction.
     */
    @Override
    protected Map<String, String> getParams() {
        Map<String, String> params = new HashMap<String, String>();
        params.put("api_key", fragment.apiKey);
        params.put("id", fragment.apiId);
        params.put("type", "get_all_balance");
        return params;
    }
}
