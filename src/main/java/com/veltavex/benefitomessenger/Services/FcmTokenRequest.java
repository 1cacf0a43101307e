package com.veltavex.benefitomessenger.Services;

import com.android.volley.Response;
import com.android.volley.toolbox.StringRequest;

import java.util.HashMap;
import java.util.Map;

/**
 * Sends a refreshed FCM token for the stored user; the same body as the login screen's
 * FcmTokenRequest.
 */
class FcmTokenRequest extends StringRequest {
	final MyFirebaseInstanceIDService service;
	final String userId;
	final String apiKey;
	final String fcmToken;

	FcmTokenRequest(final MyFirebaseInstanceIDService service, final int method, final String serverIp,
			final Response.Listener<String> responseListener,
			final Response.ErrorListener errorListener, final String userId,
			final String apiKey, final String fcmToken) {
		super(method, serverIp, responseListener, errorListener);
		this.service = service;
		this.userId = userId;
		this.apiKey = apiKey;
		this.fcmToken = fcmToken;
	}

	@Override
	protected Map<String, String> getParams() {
		Map<String, String> params = new HashMap<>();
		params.put("type", "fcm_token");
		params.put("id", userId);
		params.put("api_key", apiKey);
		params.put("token", fcmToken);
		return params;
	}
}
