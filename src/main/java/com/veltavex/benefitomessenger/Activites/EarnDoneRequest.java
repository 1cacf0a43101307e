/*
 * Volley string request that reports the offer given at construction to the server with type
 * earn_done. MainActivity's apiId and apiKey are sent as credentials.
 */
package com.veltavex.benefitomessenger.Activites;

import com.android.volley.Response;
import com.android.volley.toolbox.StringRequest;

import java.util.HashMap;
import java.util.Map;

class EarnDoneRequest extends StringRequest {
	final MainActivity mainActivity;
	final String offerId;

	EarnDoneRequest(final MainActivity mainActivity, final int method, final String serverIp,
			final Response.Listener<String> responseListener,
			final Response.ErrorListener errorListener, final String offerId) {
		super(method, serverIp, responseListener, errorListener);
		this.mainActivity = mainActivity;
		this.offerId = offerId;
	}

	@Override
	protected Map<String, String> getParams() {
		// A new map is built on each call, so the activity's current id and key are read whenever
		// Volley asks for the body, while offerId stays fixed.
		Map<String, String> params = new HashMap<>();
		params.put("id", mainActivity.apiId);
		params.put("api_key", mainActivity.apiKey);
		params.put("type", "earn_done");
		params.put("offer_id", offerId);
		return params;
	}
}
