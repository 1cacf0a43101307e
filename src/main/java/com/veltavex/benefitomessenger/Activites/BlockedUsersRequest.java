/*
 * Volley string request that asks the server for the current user's blocked list; getParams
 * supplies the form fields that Volley sends with it.
 */
package com.veltavex.benefitomessenger.Activites;

import com.android.volley.Response;
import com.android.volley.toolbox.StringRequest;
import com.veltavex.benefitomessenger.state.SessionStrings;

import java.util.HashMap;
import java.util.Map;

class BlockedUsersRequest extends StringRequest {
	final MainActivity mainActivity;

	BlockedUsersRequest(final MainActivity mainActivity, final int method, final String serverIp,
			final Response.Listener<String> responseListener, final Response.ErrorListener errorListener) {
		super(method, serverIp, responseListener, errorListener);
		this.mainActivity = mainActivity;
	}

	@Override
	protected Map<String, String> getParams() {
		// The map is built when Volley asks for the body, so it reads MainActivity's apiId and
		// apiKey and the mobile in SessionStrings at that moment, not at construction.
		Map<String, String> params = new HashMap<>();
		params.put("type", "blocked_users");
		params.put("id", mainActivity.apiId);
		params.put("api_key", mainActivity.apiKey);
		params.put("mobile", SessionStrings.userMobile);
		return params;
	}
}
