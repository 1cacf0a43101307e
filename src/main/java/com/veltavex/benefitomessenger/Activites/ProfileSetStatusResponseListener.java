/*
 * Confirms a profile status update: when the JSON reply's error value is 0, the status field is
 * locked and a toast is shown.
 */
package com.veltavex.benefitomessenger.Activites;

import android.widget.Toast;

import com.android.volley.Response;

import org.json.JSONException;
import org.json.JSONObject;

class ProfileSetStatusResponseListener implements Response.Listener<String>{

    final ProfileActivity profileActivity;

    ProfileSetStatusResponseListener(ProfileActivity profileActivity){
        this.profileActivity = profileActivity;
    }

    @Override
    public void onResponse(String response) {
        try {
            JSONObject jsonObject = new JSONObject(response);
            int error = jsonObject.getInt("error");
            // Any non-zero code, and any parse failure, leaves the field editable with no message.
            if(error == 0){
                profileActivity.statusEdit.setEnabled(false);
                Toast.makeText(profileActivity,"Status Updated Successfully...!!!",Toast.LENGTH_SHORT).show();
            }

        } catch (JSONException e) {
            e.printStackTrace();
        }
    }
}
