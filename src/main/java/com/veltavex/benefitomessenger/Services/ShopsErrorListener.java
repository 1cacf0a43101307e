package com.veltavex.benefitomessenger.Services;

import com.android.volley.Response;
import com.android.volley.VolleyError;

/**
 * Network errors are ignored; the shop table keeps what it had.
 */
class ShopsErrorListener implements Response.ErrorListener {

    final FetchData fetch;

    ShopsErrorListener(final FetchData fetchData) {
        fetch = fetchData;
    }

    @Override
    public void onErrorResponse(final VolleyError error) {

    }
}
