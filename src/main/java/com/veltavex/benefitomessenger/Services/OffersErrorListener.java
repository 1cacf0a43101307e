/*
 * Error handler for the offers request; it stores FetchData but ignores every Volley error,
 * leaving stored offers unchanged.
 */
package com.veltavex.benefitomessenger.Services;

import com.android.volley.Response;
import com.android.volley.VolleyError;

class OffersErrorListener implements Response.ErrorListener {

    final FetchData fetch;

    OffersErrorListener(final FetchData fetchData) {
        fetch = fetchData;
    }

    @Override
    public void onErrorResponse(final VolleyError error) {

    }

}
