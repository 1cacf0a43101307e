/*
 * On any Volley error, only dismisses the progress dialog of WelcomeOfferActivity; the error
 * itself is not shown or logged.
 */
package com.veltavex.benefitomessenger.Activites;

import com.android.volley.Response;
import com.android.volley.VolleyError;

class WelcomeOfferErrorListener implements Response.ErrorListener {

    final WelcomeOfferActivity welcomeActivity;

    WelcomeOfferErrorListener(WelcomeOfferActivity welcomeActivity) {
        this.welcomeActivity = welcomeActivity;
    }

    @Override
    public void onErrorResponse(VolleyError error) {

        welcomeActivity.progressDialog.dismiss();

    }
}
