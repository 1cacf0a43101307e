package com.veltavex.benefitomessenger.Activites;

import java.util.HashMap;
import java.util.Map;

import com.android.volley.Response;
import com.android.volley.toolbox.StringRequest;

/**
 * Volley string request that tells the server a sender's messages were read. It posts type
 * read_msg_by_user with status read, the sender id and mobile fixed at construction, and the chat
 * activity's user id and key.
 */
class MarkReadRequest extends StringRequest {
    final ChatActivity activity;
    final String senderId;
    final String mobile;
    MarkReadRequest(ChatActivity activity, int method, String url, Response.Listener listener, Response.ErrorListener errorListener, String senderId, String mobile) {
        super(method, url, listener, errorListener);
        this.activity=activity;
        this.senderId=senderId;
        this.mobile=mobile;
    }
    @Override
    protected Map<String, String> getParams() {
        Map<String, String> params = new HashMap<>();
        params.put("type", "read_msg_by_user");
        params.put("id", this.activity.userId);
        params.put("api_key", this.activity.apiKey);
        params.put("sender_id", this.senderId);
        params.put("mobile", this.mobile);
        params.put("status", "read");
        return params;
    }
}
