package com.veltavex.benefitomessenger.Services;

import com.android.volley.Response;
import com.android.volley.VolleyError;

/**
 * Network errors are ignored; expired offers stay until the next fetch.
 */
class ExpiredOffersErrorListener implements Response.ErrorListener {

    final FetchData fetch;

    ExpiredOffersErrorListener(final FetchData fetchData) {
        fetch = fetchData;
    }

    @Override
    public void onErrorResponse(final VolleyError error) {

    }
}
