/*
 * Volley string request of type "payout", sending the wallet fragment's id and API key as form
 * fields.
 */
package com.veltavex.benefitomessenger.chat;

import com.android.volley.Response;
import com.android.volley.toolbox.StringRequest;

import java.util.HashMap;
import java.util.Map;

class PayoutRequest extends StringRequest {

    final WalletFragment fragment;
    PayoutRequest(WalletFragment fragment, int method, String url, Response.Listener<String> listener, Response.ErrorListener errorListener) {
        super(method,url,listener,errorListener );
        this.fragment=fragment;
    }

        /**
         * The fragment fields are read when Volley builds the body, so a change to apiId or apiKey
         * made before sending is picked up.
         */
        @Override
        protected Map<String, String> getParams() {
            Map<String, String> params = new HashMap<>();
            params.put("id", fragment.apiId);
            params.put("api_key", fragment.apiKey);
            params.put("type", "payout");
            return params;
        }


}
