/*
 * Volley error callback for group profile requests, bound to the GroupProfileActivity it was
 * created for.
 */
package com.veltavex.benefitomessenger.Activites;

import com.android.volley.Response;
import com.android.volley.VolleyError;

class GroupErrorListener implements Response.ErrorListener {
    final GroupProfileActivity activity;

    GroupErrorListener(GroupProfileActivity groupProfileActivity) {
        activity = groupProfileActivity;
    }

    @Override
    public void onErrorResponse(VolleyError error) {

    }
}
