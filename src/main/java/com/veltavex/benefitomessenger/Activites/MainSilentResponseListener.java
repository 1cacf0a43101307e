package com.veltavex.benefitomessenger.Activites;

import com.android.volley.Response;

/**
 * Volley response listener for main-screen requests that ignores the reply body completely.
 */
class MainSilentResponseListener implements Response.Listener<String> {
    final MainActivity activity;
    MainSilentResponseListener(MainActivity activity) {
        this.activity=activity;
    }
    @Override
    public void onResponse(String response) {
    }
}
