/*
 * Volley error callback for a welcome-offer request that only writes an empty debug log entry, so
 * a failure has no visible effect on the activity.
 */
package com.veltavex.benefitomessenger.Activites;

import android.util.Log;

import com.android.volley.Response;
import com.android.volley.VolleyError;

class WelcomeEarnStartErrorListener implements Response.ErrorListener {

    final WelcomeOfferActivity welcomeActivity;

    WelcomeEarnStartErrorListener(WelcomeOfferActivity activity) {
        this.welcomeActivity = activity;
    }

    @Override
    public void onErrorResponse(VolleyError error) {
        Log.d("", "");
    }
}
