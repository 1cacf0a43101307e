/*
 * Ignores every error from its request, so MainActivity sees no change on failure.
 */
package com.veltavex.benefitomessenger.Activites;

import com.android.volley.Response;
import com.android.volley.VolleyError;

class MainReadMsgCountErrorListener implements Response.ErrorListener {

    final MainActivity mainActivity;

    MainReadMsgCountErrorListener(MainActivity mainActivity) {
        this.mainActivity = mainActivity;
    }

    @Override
    public void onErrorResponse(VolleyError error) {}
}
