package com.veltavex.benefitomessenger.Activites;

import com.android.volley.Response;
import com.android.volley.VolleyError;

/**
 * Errors from this request are ignored.
 */
class MainRequestErrorListener2 implements Response.ErrorListener {
    final MainActivity activity;

    MainRequestErrorListener2(MainActivity mainActivity) {
        this.activity = mainActivity;
    }

    @Override
    public void onErrorResponse(VolleyError error) {}
}
