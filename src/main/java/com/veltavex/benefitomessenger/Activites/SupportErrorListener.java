package com.veltavex.benefitomessenger.Activites;

import com.android.volley.Response;
import com.android.volley.VolleyError;

/**
 * A failed support request is reported through showMessage, so the form can be sent again.
 */
class SupportErrorListener implements Response.ErrorListener {
    final Support supportActivity;

    SupportErrorListener(Support supportActivity) {
        this.supportActivity = supportActivity;
    }

    @Override
    public void onErrorResponse(VolleyError error) {
        Support.showMessage(supportActivity, "Please Check Internet Connection");
    }
}
