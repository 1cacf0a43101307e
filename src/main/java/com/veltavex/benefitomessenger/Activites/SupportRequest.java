/*
 * Volley string request that sends the support form. The user id and API key are read from Support
 * when Volley builds the body; the form texts are fixed at construction.
 */
package com.veltavex.benefitomessenger.Activites;

import com.android.volley.Response;
import com.android.volley.toolbox.StringRequest;

import java.util.HashMap;
import java.util.Map;

class SupportRequest extends StringRequest {

    final Support support;
    final String name, email, subject, message;

    SupportRequest(Support support, int method, String url, Response.Listener<String> listener,
                   Response.ErrorListener errorListener, String name, String email, String subject, String message) {
        super(method, url, listener, errorListener);
        this.support = support;
        this.name = name;
        this.email = email;
        this.subject = subject;
        this.message = message;
    }

    @Override
    protected Map<String, String> getParams() {
        Map<String, String> params = new HashMap<>();
        params.put("id", support.apiId);
        params.put("api_key", support.apiKey);
        params.put("name", name);
        params.put("email", email);
        params.put("subject", subject);
        params.put("message", message);
        params.put("type", "support");
        return params;
    }
}
