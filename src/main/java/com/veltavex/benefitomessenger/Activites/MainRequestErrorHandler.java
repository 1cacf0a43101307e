package com.veltavex.benefitomessenger.Activites;

import com.android.volley.Response;
import com.android.volley.VolleyError;

/**
 * Volley error listener for main-screen requests whose handler is empty, so failures are dropped
 * without feedback.
 */
class MainRequestErrorHandler implements Response.ErrorListener {
    final MainActivity activity;
    MainRequestErrorHandler(MainActivity activity) {
        this.activity=activity;
    }
    @Override
    public void onErrorResponse(VolleyError volleyError) {
    }
}
