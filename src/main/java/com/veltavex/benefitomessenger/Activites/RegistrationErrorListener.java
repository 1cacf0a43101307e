package com.veltavex.benefitomessenger.Activites;

import com.android.volley.Response;
import com.android.volley.VolleyError;

/**
 * Volley error listener for registration requests whose handler is empty, so network or server
 * failures are ignored.
 */
class RegistrationErrorListener implements Response.ErrorListener {
    final Registration registration;
    RegistrationErrorListener(Registration registration) {
        this.registration=registration;
    }
    @Override
    public void onErrorResponse(VolleyError volleyError) {
    }
}
