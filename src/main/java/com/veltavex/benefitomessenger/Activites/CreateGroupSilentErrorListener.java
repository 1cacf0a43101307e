/*
 * Volley error listener for CreateNewGroupActivity that ignores every failure, so a failed request
 * gives the user no feedback from this listener.
 */
package com.veltavex.benefitomessenger.Activites;

import com.android.volley.Response;
import com.android.volley.VolleyError;

class CreateGroupSilentErrorListener implements Response.ErrorListener {
	final CreateNewGroupActivity createGroupActivity;

	CreateGroupSilentErrorListener(final CreateNewGroupActivity createGroupActivity) {
		this.createGroupActivity = createGroupActivity;
	}

	@Override
	public void onErrorResponse(final VolleyError error) {
	}
}
