package com.veltavex.benefitomessenger.Activites;

import com.android.volley.Response;
import com.android.volley.toolbox.StringRequest;

import java.util.HashMap;
import java.util.Map;

/**
 * The login that FacebookLogin.sendLoginRequest posts: account id, name and the device-info string,
 * all fixed at construction.
 */
class AccountLoginRequest extends StringRequest {
    final FacebookLogin login;
    final String name;
    final String gId;
    final String deviceInfo;

    AccountLoginRequest(FacebookLogin login, int method, String url, Response.Listener<String> listener, Response.ErrorListener errorListener, String name, String gId, String deviceInfo) {
        super(method, url, listener, errorListener);
        this.login = login;
        this.name = name;
        this.gId = gId;
        this.deviceInfo = deviceInfo;
    }

    @Override
    protected Map<String, String> getParams() {
        Map<String, String> params = new HashMap<>();
        params.put("type", "fcm_token3");
        params.put("name", name);
        params.put("g_id", gId);
        params.put("device_info", deviceInfo);
        return params;
    }
}
