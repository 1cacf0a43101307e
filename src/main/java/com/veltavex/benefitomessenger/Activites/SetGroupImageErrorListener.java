/*
 * On a failed group image upload, dismisses the progress dialog that
 * ProfileActivity.onActivityResult showed; the picture stays as it was.
 */
package com.veltavex.benefitomessenger.Activites;

import com.android.volley.Response;
import com.android.volley.VolleyError;

class SetGroupImageErrorListener implements Response.ErrorListener {

    final ProfileActivity profileActivity;

    SetGroupImageErrorListener(ProfileActivity profileActivity) {
        this.profileActivity = profileActivity;
    }

    @Override
    public void onErrorResponse(VolleyError error) {

        profileActivity.progressDialog.dismiss();

    }
}
