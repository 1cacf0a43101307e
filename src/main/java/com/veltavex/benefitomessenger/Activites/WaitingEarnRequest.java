package com.veltavex.benefitomessenger.Activites;

import com.android.volley.Response;
import com.android.volley.toolbox.StringRequest;

import java.util.HashMap;
import java.util.Map;

/**
 * Asks for earn entries still in waiting status for this user.
 */
class WaitingEarnRequest extends StringRequest {
	final MainActivity mainActivity;

	WaitingEarnRequest(final MainActivity mainActivity, final int method, final String serverIp,
			final Response.Listener<String> responseListener, final Response.ErrorListener errorListener) {
		super(method, serverIp, responseListener, errorListener);
		this.mainActivity = mainActivity;
	}

	@Override
	protected Map<String, String> getParams() {
		Map<String, String> params = new HashMap<>();
		params.put("id", mainActivity.apiId);
		params.put("api_key", mainActivity.apiKey);
		// Both status and type are fixed values; only id and api_key vary.
		params.put("status", "waiting");
		params.put("type", "waiting_earn");
		return params;
	}
}
