/*
 * Empty Volley error listener for MainActivity. A failed request reaches it and nothing happens,
 * leaving the caller's state unchanged.
 */
package com.veltavex.benefitomessenger.Activites;

import com.android.volley.Response;
import com.android.volley.VolleyError;

class MainSilentErrorListener implements Response.ErrorListener {
	final MainActivity mainActivity;

	MainSilentErrorListener(final MainActivity mainActivity) {
		this.mainActivity = mainActivity;
	}

	@Override
	public void onErrorResponse(final VolleyError error) {
	}
}
