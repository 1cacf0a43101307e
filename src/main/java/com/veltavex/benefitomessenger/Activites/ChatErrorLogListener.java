/*
 * Volley error listener for ChatActivity requests that writes a fixed debug log entry with tag and
 * text "error" and ignores the details of the VolleyError.
 */
package com.veltavex.benefitomessenger.Activites;

import android.util.Log;

import com.android.volley.Response;
import com.android.volley.VolleyError;

class ChatErrorLogListener implements Response.ErrorListener {
	final ChatActivity chatActivity;

	ChatErrorLogListener(final ChatActivity chatActivity) {
		this.chatActivity = chatActivity;
	}

	@Override
	public void onErrorResponse(final VolleyError error) {
		Log.d("error", "error");
	}
}
