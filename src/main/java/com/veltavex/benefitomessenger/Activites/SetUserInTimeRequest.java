/*
 * Volley string request of type set_user_in_time. It sends no mobile or time field, only
 * MainActivity's apiId and apiKey, which are read when Volley builds the body.
 */
package com.veltavex.benefitomessenger.Activites;

import com.android.volley.Response;
import com.android.volley.toolbox.StringRequest;

import java.util.HashMap;
import java.util.Map;

class SetUserInTimeRequest extends StringRequest {
	final MainActivity mainActivity;

	SetUserInTimeRequest(final MainActivity mainActivity, final int method, final String serverIp,
			final Response.Listener<String> responseListener, final Response.ErrorListener errorListener) {
		super(method, serverIp, responseListener, errorListener);
		this.mainActivity = mainActivity;
	}

	@Override
	protected Map<String, String> getParams() {
		Map<String, String> params = new HashMap<>();
		params.put("type", "set_user_in_time");
		params.put("id", mainActivity.apiId);
		params.put("api_key", mainActivity.apiKey);
		return params;
	}
}
