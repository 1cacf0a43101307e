/*
 * Volley string request of type get_user_in_time about the contact open in ChatActivity. getParams
 * pairs the activity's userId and apiKey with its contactNumber as the mobile field, read when
 * Volley builds the body.
 */
package com.veltavex.benefitomessenger.Activites;

import com.android.volley.Response;
import com.android.volley.toolbox.StringRequest;

import java.util.HashMap;
import java.util.Map;

class GetUserInTimeRequest extends StringRequest {
	final ChatActivity chatActivity;

	GetUserInTimeRequest(final ChatActivity chatActivity, final int method, final String url,
						 final Response.Listener<String> responseListener, final Response.ErrorListener errorListener) {
		super(method, url, responseListener, errorListener);
		this.chatActivity = chatActivity;
	}

	@Override
	protected Map<String, String> getParams() {
		Map<String, String> params = new HashMap<>();
		params.put("type", "get_user_in_time");
		params.put("id", chatActivity.userId);
		params.put("api_key", chatActivity.apiKey);
		params.put("mobile", chatActivity.contactNumber);
		return params;
	}
}
