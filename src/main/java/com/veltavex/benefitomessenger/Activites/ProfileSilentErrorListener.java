package com.veltavex.benefitomessenger.Activites;

import com.android.volley.Response;
import com.android.volley.VolleyError;

/**
 * Failed profile requests are ignored silently.
 */
class ProfileSilentErrorListener implements Response.ErrorListener {
	final ProfileActivity profileActivity;

	ProfileSilentErrorListener(final ProfileActivity profileActivity) {
		this.profileActivity = profileActivity;
	}

	@Override
	public void onErrorResponse(final VolleyError error) {
	}
}
