package com.veltavex.benefitomessenger.chat;

import com.android.volley.Response;
import com.android.volley.toolbox.StringRequest;

import java.util.HashMap;
import java.util.Map;

class ContactImageRequest extends StringRequest {

    final ChatFragment fragment;
    /**
     * The number is fixed at construction, while id and key are read from the fragment only when
     * the body is built.
     */
    final String mobileNumber;
    ContactImageRequest(ChatFragment fragment, int method, String url, Response.Listener<String> listener, Response.ErrorListener errorListener, String mobileNumber) {
        super(method,url,listener,errorListener );
        this.fragment=fragment;
        this.mobileNumber=mobileNumber;
    }

    @Override
    protected Map<String, String> getParams() {
        Map<String, String> params = new HashMap<String, String>();

        params.put("id", fragment.apiId);
        params.put("api_key", fragment.apiKey);
        params.put("type", "get_contact_img");
        params.put("mobile_no", this.mobileNumber);
        return params;
    }

}
