package com.veltavex.benefitomessenger.Activites;

import com.android.volley.Response;
import com.android.volley.VolleyError;

/**
 * Volley error listener used by the main activity; it ignores every error it is given and changes
 * no state.
 */
class MainRequestErrorListener implements Response.ErrorListener {
    final MainActivity activity;
    MainRequestErrorListener(MainActivity activity) {
        this.activity=activity;
    }
    @Override
    public void onErrorResponse(VolleyError volleyError) {
    }
}
