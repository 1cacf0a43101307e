/*
 * Volley error listener for MainActivity requests that writes a fixed debug log entry with tag
 * "error" and discards the details of the VolleyError.
 */
package com.veltavex.benefitomessenger.Activites;

import android.util.Log;

import com.android.volley.Response;
import com.android.volley.VolleyError;

class MainErrorDebugListener implements Response.ErrorListener {
	final MainActivity mainActivity;

	MainErrorDebugListener(final MainActivity mainActivity) {
		this.mainActivity = mainActivity;
	}

	@Override
	public void onErrorResponse(final VolleyError error) {
		Log.d("error", "error");
	}
}
