package com.veltavex.benefitomessenger.Activites;

import com.android.volley.Response;
import com.android.volley.VolleyError;

/**
 * A failed caller-ID sign-in only closes the progress dialog.
 */
class FacebookLoginErrorListener implements Response.ErrorListener {
    final FacebookLogin login;

    FacebookLoginErrorListener(FacebookLogin login) {
        this.login = login;
    }

    @Override
    public void onErrorResponse(VolleyError error) {
        login.progressDialog.dismiss();
    }
}
