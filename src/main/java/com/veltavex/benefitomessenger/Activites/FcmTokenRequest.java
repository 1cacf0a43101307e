/*
 * Volley string request that sends the device's Firebase Cloud Messaging token to the server under
 * type fcm_token. Unlike the MainActivity requests, the user id and API key are passed in
 * explicitly, so they are fixed when the request is built.
 */
package com.veltavex.benefitomessenger.Activites;

import com.android.volley.Response;
import com.android.volley.toolbox.StringRequest;

import java.util.HashMap;
import java.util.Map;

class FcmTokenRequest extends StringRequest {
	final LoginActivity loginActivity;
	final String userId;
	final String apiKey;
	final String fcmToken;

	FcmTokenRequest(final LoginActivity loginActivity, final int method, final String serverIp,
			final Response.Listener<String> responseListener,
			final Response.ErrorListener errorListener, final String userId,
			final String apiKey, final String fcmToken) {
		super(method, serverIp, responseListener, errorListener);
		this.loginActivity = loginActivity;
		this.userId = userId;
		this.apiKey = apiKey;
		this.fcmToken = fcmToken;
	}

	@Override
	protected Map<String, String> getParams() {
		// All four values go out exactly as the caller passed them, including the token string.
		Map<String, String> params = new HashMap<>();
		params.put("type", "fcm_token");
		params.put("id", userId);
		params.put("api_key", apiKey);
		params.put("token", fcmToken);
		return params;
	}
}
