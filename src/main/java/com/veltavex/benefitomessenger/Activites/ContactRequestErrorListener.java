/*
 * Volley error listener for ContactActivity requests whose body is empty, so a failed request
 * produces no message or log here.
 */
package com.veltavex.benefitomessenger.Activites;

import com.android.volley.Response;
import com.android.volley.VolleyError;

class ContactRequestErrorListener implements Response.ErrorListener {
	final ContactActivity contactActivity;

	ContactRequestErrorListener(final ContactActivity contactActivity) {
		this.contactActivity = contactActivity;
	}

	@Override
	public void onErrorResponse(final VolleyError error) {

	}
}
