/*
 * Volley response listener that parses the reply as JSON and reads its error code and result
 * string. A parse failure, missing key or wrong type is caught and dropped without logging.
 */
package com.veltavex.benefitomessenger.Activites;

import com.android.volley.Response;

import org.json.JSONException;
import org.json.JSONObject;

class ErrorResultListener implements Response.Listener<String> {
	final MainActivity mainActivity;

	ErrorResultListener(final MainActivity mainActivity) {
		this.mainActivity = mainActivity;
	}

	@Override
	public void onResponse(final String response) {
		try {
			final JSONObject jo = new JSONObject(response);
			final int error = jo.getInt("error");
			final String result = jo.getString("result");
		} catch (final JSONException e) {

		}
	}
}
