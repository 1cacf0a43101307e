/*
 * Volley error callback for ProfileActivity requests; it keeps the activity reference and leaves
 * the screen as it is when a request fails.
 */
package com.veltavex.benefitomessenger.Activites;

class ProfileErrorListener implements com.android.volley.Response.ErrorListener {
    final ProfileActivity activity;

    ProfileErrorListener(ProfileActivity profileActivity) {
        this.activity = profileActivity;
    }

    @Override
    public void onErrorResponse(com.android.volley.VolleyError volleyError) {
        // No action on error response
    }
}
