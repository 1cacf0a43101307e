/*
 * Volley error listener for MainActivity requests whose failures are dropped entirely, with no
 * log, toast or state change.
 */
package com.veltavex.benefitomessenger.Activites;

import com.android.volley.Response;
import com.android.volley.VolleyError;

class MainIgnoredErrorListener implements Response.ErrorListener {
	final MainActivity mainActivity;

	MainIgnoredErrorListener(final MainActivity mainActivity) {
		this.mainActivity = mainActivity;
	}

	@Override
	public void onErrorResponse(final VolleyError error) {

	}
}
