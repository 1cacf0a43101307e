/*
 * Volley error listener holding a MainActivity reference whose onErrorResponse has an empty body,
 * so request failures pass unnoticed.
 */
package com.veltavex.benefitomessenger.Activites;

import com.android.volley.Response;
import com.android.volley.VolleyError;

class MainNoopErrorListener implements Response.ErrorListener {
	final MainActivity mainActivity;

	MainNoopErrorListener(MainActivity mainActivity) {
		this.mainActivity = mainActivity;
	}

	@Override
	public void onErrorResponse(final VolleyError error) {

	}
}
