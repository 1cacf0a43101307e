package com.veltavex.benefitomessenger.Activites;

import android.util.Log;

import com.android.volley.Response;
import com.android.volley.VolleyError;

/**
 * A failed earn-start request is only logged.
 */
class OffersErrorLogger implements Response.ErrorListener {
	final OffersDescription offersDescription;

	OffersErrorLogger(final OffersDescription offersDescription) {
		this.offersDescription = offersDescription;
	}

	@Override
	public void onErrorResponse(final VolleyError error) {
		Log.d("earn_start", String.valueOf(error));
	}
}
