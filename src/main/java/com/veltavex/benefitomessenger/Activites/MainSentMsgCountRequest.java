/*
 * Volley form request of type get_sent_msg_count. Its parameters are read from MainActivity fields
 * when Volley builds the body, not when the request is created.
 */
package com.veltavex.benefitomessenger.Activites;

import com.android.volley.Response;
import com.android.volley.toolbox.StringRequest;

import java.util.HashMap;
import java.util.Map;

class MainSentMsgCountRequest extends StringRequest {
    final MainActivity activity;

    MainSentMsgCountRequest(MainActivity mainActivity, int method, String url, Response.Listener listener, Response.ErrorListener errorListener) {
        super(method, url, listener, errorListener);
        activity = mainActivity;
    }

    @Override
    protected Map<String,String> getParams(){

        Map<String,String> params = new HashMap<>();
        params.put("sent_msg_cnt", activity.sentCount);
        // receiver_id is the last peer this user sent a message to.
        params.put("receiver_id", activity.lastReceiverId);
        params.put("api_key", activity.apiKey);
        params.put("id", activity.apiId);
        // type selects the server action; the other entries carry the count, the peer and the
        // credentials.
        params.put("type", "get_sent_msg_count");

        return params;
    }
}
