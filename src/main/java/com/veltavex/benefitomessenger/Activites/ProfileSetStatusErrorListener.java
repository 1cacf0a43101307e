/*
 * Volley error callback that keeps a ProfileActivity. Its empty onErrorResponse means a failed
 * status update causes no reaction.
 */
package com.veltavex.benefitomessenger.Activites;

import com.android.volley.Response;
import com.android.volley.VolleyError;

class ProfileSetStatusErrorListener implements Response.ErrorListener {
    final ProfileActivity profileActivity;

    ProfileSetStatusErrorListener(ProfileActivity profileActivity) {
        this.profileActivity = profileActivity;
    }

    @Override
    public void onErrorResponse(VolleyError volleyError) {

    }
}
