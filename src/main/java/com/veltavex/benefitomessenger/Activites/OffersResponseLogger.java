package com.veltavex.benefitomessenger.Activites;

import android.util.Log;

import com.android.volley.Response;

/**
 * The earn-start reply is only logged.
 */
class OffersResponseLogger implements Response.Listener<String> {
	final OffersDescription offersDescription;

	OffersResponseLogger(final OffersDescription offersDescription) {
		this.offersDescription = offersDescription;
	}

	@Override
	public void onResponse(final String response) {
		Log.d("earn_start", response);
	}
}
