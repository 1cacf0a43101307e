package com.veltavex.benefitomessenger.Services;

import android.util.Log;

import com.android.volley.Response;
import com.android.volley.VolleyError;

/**
 * Logs a fixed message; the error's details are dropped.
 */
class LogErrorListener implements Response.ErrorListener {

    final FetchData fetch;

    LogErrorListener(final FetchData fetchData) {
        fetch = fetchData;
    }

    @Override
    public void onErrorResponse(final VolleyError error) {
        Log.d("error", "error");
    }
}
