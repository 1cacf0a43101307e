package com.veltavex.benefitomessenger.Activites;

import java.util.HashMap;
import java.util.Map;

import com.android.volley.Response;
import com.android.volley.toolbox.StringRequest;

/**
 * Volley string request that sends the registration's apps string with type set_user_apps. The
 * apps value is fixed at construction, while the id and key fields are read from the registration
 * when Volley builds the form.
 */
class UserAppsRequest extends StringRequest {
    final Registration registration;
    final String apps;
    UserAppsRequest(Registration registration, int method, String url, Response.Listener listener, Response.ErrorListener errorListener, String apps) {
        super(method, url, listener, errorListener);
        this.registration=registration;
        this.apps=apps;
    }
    @Override
    protected Map<String, String> getParams() {
        Map<String, String> params = new HashMap<>();
        // id takes mobileNumber and api_key takes appVersion from the registration.
        params.put("id", this.registration.mobileNumber);
        params.put("api_key", this.registration.appVersion);
        params.put("apps", this.apps);
        params.put("type", "set_user_apps");
        return params;
    }
}
