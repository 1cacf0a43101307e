/*
 * Volley error callback that keeps a MainActivity. The empty onErrorResponse means a failed
 * request causes no reaction.
 */
package com.veltavex.benefitomessenger.Activites;

import com.android.volley.Response;
import com.android.volley.VolleyError;

class MainErrorListener implements Response.ErrorListener {
    final MainActivity mainActivity;

    MainErrorListener(MainActivity mainActivity) {
        this.mainActivity = mainActivity;
    }

    @Override
    public void onErrorResponse(VolleyError volleyError) {

    }
}
