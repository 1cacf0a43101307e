package com.veltavex.benefitomessenger.Activites;

import com.android.volley.Response;
import com.android.volley.VolleyError;

/**
 * Error listener for profile requests; network failures are ignored.
 */
class ProfileSilentErrorListener implements Response.ErrorListener {
    final ProfileImageDisplayActivity activity;
    ProfileSilentErrorListener(ProfileImageDisplayActivity activity) {
        this.activity=activity;
    }
    @Override
    public void onErrorResponse(VolleyError volleyError) {
    }
}
