/*
 * Form-encoded Volley request that reports a pushed message as delivered; getParams builds the
 * body from the service's user id and key, plus the sender id and mobile given when the request is
 * made.
 */
package com.veltavex.benefitomessenger.Services;

import java.util.HashMap;
import java.util.Map;

import com.android.volley.Response;
import com.android.volley.toolbox.StringRequest;

/**
 * Tells the server that a pushed message reached this device; the sibling of the chat screen's
 * MarkReadRequest, with status "delivered".
 */
class ReadMessageRequest extends StringRequest {
    final MyFirebaseMessagingService service;
    final String senderId;
    final String mobile;
    /**
     * senderId and mobile are fixed for this request, while id and api_key are read from the
     * service each time getParams runs.
     */
    ReadMessageRequest(MyFirebaseMessagingService service, int method, String url, Response.Listener<String> listener, Response.ErrorListener errorListener, String senderId, String mobile) {
        super(method, url, listener, errorListener);
        this.service=service;
        this.senderId=senderId;
        this.mobile=mobile;
    }
    @Override
    protected Map<String, String> getParams() {
        Map<String, String> params = new HashMap<>();
        // The type names the server action, and the status below fixes every such request to
        // delivered.
        params.put("type", "read_msg_by_user");
        params.put("id", this.service.userId);
        params.put("api_key", this.service.apiKey);
        params.put("sender_id", this.senderId);
        params.put("mobile", this.mobile);
        params.put("status", "delivered");
        return params;
    }
}
