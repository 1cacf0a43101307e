/*
 * Volley error listener that can be built for either ProfileActivity or
 * ProfileImageDisplayActivity, keeping one reference and null for the other. Failures are ignored
 * in both cases.
 */
package com.veltavex.benefitomessenger.Activites;

import com.android.volley.Response;
import com.android.volley.VolleyError;

class ProfileSilentErrorListener implements Response.ErrorListener {
	final ProfileActivity profileActivity;

	final ProfileImageDisplayActivity activity;

	ProfileSilentErrorListener(final ProfileActivity profileActivity) {
		this.profileActivity = profileActivity;
		this.activity = null;
	}

	ProfileSilentErrorListener(ProfileImageDisplayActivity activity) {
		this.profileActivity = null;
		this.activity=activity;
	}

	@Override
	public void onErrorResponse(final VolleyError error) {
	}
}
