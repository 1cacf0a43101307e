/*
 * Volley error callback tied to the MainActivity passed in when it is constructed.
 */
package com.veltavex.benefitomessenger.Activites;

import com.android.volley.Response;
import com.android.volley.VolleyError;

class MainSentMsgCountErrorListener implements Response.ErrorListener {
    final MainActivity activity;

    MainSentMsgCountErrorListener(MainActivity mainActivity) {
        this.activity = mainActivity;
    }

    @Override
    public void onErrorResponse(VolleyError error) {}
}
