/*
 * Volley string request whose form parameters are read from MainActivity fields when Volley builds
 * the body, so they hold the values current at send time.
 */
package com.veltavex.benefitomessenger.Activites;

import com.android.volley.Response;
import com.android.volley.toolbox.StringRequest;

import java.util.HashMap;
import java.util.Map;

class MainReadMsgCountRequest extends StringRequest {
    final MainActivity mainActivity;

    MainReadMsgCountRequest(MainActivity activity, int method, String url,
                         Response.Listener<String> successListener,
                         Response.ErrorListener errorListener) {
        super(method, url, successListener, errorListener);
        mainActivity = activity;
    }

    @Override
    protected Map<String, String> getParams() {

        Map<String, String> params = new HashMap<>();

        params.put("read_msg_cnt", mainActivity.receivedCount);
        params.put("receiver_id", mainActivity.lastSenderId);
        params.put("api_key", mainActivity.apiKey);
        params.put("id", mainActivity.apiId);
        // "type" selects the server's "get_read_msg_count" operation. The read count goes as
        // read_msg_cnt and the saved number as receiver_id.
        params.put("type", "get_read_msg_count");

        return params;
    }
}
