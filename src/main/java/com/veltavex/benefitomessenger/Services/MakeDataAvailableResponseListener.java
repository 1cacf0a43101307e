/*
 * Volley success listener that writes the make-data-available reply body to the debug log.
 */
package com.veltavex.benefitomessenger.Services;

import android.util.Log;

import com.android.volley.Response;

/**
 * The make-data-available reply is only logged.
 */
class MakeDataAvailableResponseListener implements Response.Listener<String> {

    final FetchData fetch;

    MakeDataAvailableResponseListener(final FetchData fetchData) {
        fetch = fetchData;
    }

    @Override
    public void onResponse(final String s) {
        // The reply is logged as received, without parsing.
        Log.d("MakeDataAvailable", s);
    }
}
