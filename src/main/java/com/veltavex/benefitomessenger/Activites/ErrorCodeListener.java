/*
 * Volley response listener that parses the reply as JSON and reads its integer error code. A reply
 * that is not JSON, or has no integer error key, only prints a stack trace.
 */
package com.veltavex.benefitomessenger.Activites;

import com.android.volley.Response;

import org.json.JSONException;
import org.json.JSONObject;

class ErrorCodeListener implements Response.Listener<String> {
	final MainActivity mainActivity;

	ErrorCodeListener(final MainActivity mainActivity) {
		this.mainActivity = mainActivity;
	}

	@Override
	public void onResponse(final String response) {
		try {
			final JSONObject jo = new JSONObject(response);
			final int error = jo.getInt("error");
		} catch (final JSONException e) {
			e.printStackTrace();
		}
	}
}
