/*
 * Volley error listener for MainActivity that logs the same fixed debug message, tag and text both
 * "error", for any failure, without its cause or status.
 */
package com.veltavex.benefitomessenger.Activites;

import android.util.Log;

import com.android.volley.Response;
import com.android.volley.VolleyError;

class MainErrorLogListener implements Response.ErrorListener {
	final MainActivity mainActivity;

	MainErrorLogListener(final MainActivity mainActivity) {
		this.mainActivity = mainActivity;
	}

	@Override
	public void onErrorResponse(final VolleyError error) {
		Log.d("error", "error");
	}
}
