package com.veltavex.benefitomessenger.Activites;

import android.util.Log;

import com.android.volley.Response;
import com.android.volley.VolleyError;

/**
 * Splash request failures are only logged, so the splash does not move on.
 */
class SplashErrorListener2 implements Response.ErrorListener {
    final SplashScreen screen;

    SplashErrorListener2(SplashScreen screen) {
        this.screen = screen;
    }

    @Override
    public void onErrorResponse(VolleyError error) {
        Log.d("error", "error");
    }
}
