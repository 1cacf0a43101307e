/*
 * Volley error callback for profile requests that only dismisses the ProfileActivity progress
 * dialog, ending the wait without a message.
 */
package com.veltavex.benefitomessenger.Activites;

import com.android.volley.Response;
import com.android.volley.VolleyError;

class ProfileSetPhotoErrorListener implements Response.ErrorListener {

    final ProfileActivity profileActivity;

    ProfileSetPhotoErrorListener(ProfileActivity activity) {
        this.profileActivity = activity;
    }

    @Override
    public void onErrorResponse(VolleyError error) {
        profileActivity.progressDialog.dismiss();
    }
}
