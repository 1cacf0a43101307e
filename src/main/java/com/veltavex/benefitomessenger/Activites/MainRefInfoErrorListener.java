/*
 * Volley error callback that holds the MainActivity passed at construction.
 */
package com.veltavex.benefitomessenger.Activites;

import com.android.volley.Response;
import com.android.volley.VolleyError;

class MainRefInfoErrorListener implements Response.ErrorListener {
    final MainActivity activity;

    MainRefInfoErrorListener(MainActivity mainActivity) {
        activity = mainActivity;
    }

    @Override
    public void onErrorResponse(VolleyError error) {

    }
}
