package com.veltavex.benefitomessenger.Activites;

import com.android.volley.Response;
import com.android.volley.VolleyError;

/**
 * Volley error listener for group creation that only dismisses the activity's progress dialog and
 * shows no message.
 */
class GroupCreateErrorListener implements Response.ErrorListener {
    final CreateNewGroupActivity activity;
    GroupCreateErrorListener(CreateNewGroupActivity activity) {
        this.activity=activity;
    }
    @Override
    public void onErrorResponse(VolleyError volleyError) {
        this.activity.progressDialog.dismiss();
    }
}
