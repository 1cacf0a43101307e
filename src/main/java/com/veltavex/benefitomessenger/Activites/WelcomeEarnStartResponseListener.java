/*
 * Reply to the install report (earn_start); nothing in it is used, so it is only logged.
 */
package com.veltavex.benefitomessenger.Activites;

import android.util.Log;

import com.android.volley.Response;

class WelcomeEarnStartResponseListener implements Response.Listener<String> {

    final WelcomeOfferActivity welcomeActivity;

    WelcomeEarnStartResponseListener(WelcomeOfferActivity activity) {
        this.welcomeActivity = activity;
    }

    @Override
    public void onResponse(String response) {
        Log.d("WelcomeOffer", response);
    }
}
