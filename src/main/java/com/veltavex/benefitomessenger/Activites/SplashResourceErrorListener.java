/*
 * Volley error callback for the splash screen that only writes a debug log line when the request
 * fails.
 */
package com.veltavex.benefitomessenger.Activites;

import android.util.Log;

import com.android.volley.Response;
import com.android.volley.VolleyError;

class SplashResourceErrorListener implements Response.ErrorListener {
    final SplashScreen screen;

    SplashResourceErrorListener(SplashScreen screen) {
        this.screen = screen;
    }

    @Override
    public void onErrorResponse(VolleyError error) {
        Log.d("error", "error");
    }
}
