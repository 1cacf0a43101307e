/*
 * Handles a profile-status response. On error code 0 it unescapes the status text, stores it under
 * user_status in the activity's profile preferences and shows it in the status field, or shows a
 * default line when the status is empty, then dismisses the progress dialog.
 */
package com.veltavex.benefitomessenger.Activites;

import android.content.SharedPreferences;

import org.apache.commons.lang.StringEscapeUtils;
import org.json.JSONException;
import org.json.JSONObject;

class ProfileStatusResponseListener implements com.android.volley.Response.Listener<String> {

    final ProfileActivity activity;

    ProfileStatusResponseListener(ProfileActivity profileActivity)
    {
        this.activity = profileActivity;
    }

    @Override
    public void onResponse(String response) {
        try {
            JSONObject json = new JSONObject(response);

            int errorCode = json.getInt("error");

            // Any nonzero error code returns here without touching the preferences or the view.
            if (errorCode != 0) {
                return;
            }

            // unescapeJava turns sequences such as \n or \t into the characters they stand for;
            // the string null, which org.json's getString returns for a JSON null, counts as no
            // status.
            String userProfileStatus = StringEscapeUtils.unescapeJava(json.getString("result"));
            if (userProfileStatus.equals("null")) {
                userProfileStatus = "";
            }
            SharedPreferences.Editor editor = this.activity.profileImagePrefs.edit();
            editor.putString("user_status", userProfileStatus);
            // apply writes the preference asynchronously, and the view is updated without waiting
            // for that write.
            editor.apply();
            if (userProfileStatus.equals("")) {
                this.activity.statusEdit.setText("Voila ! Let's get rewarded for chatting !");
            } else {
                this.activity.statusEdit.setText(userProfileStatus);
            }
            this.activity.progressDialog.dismiss();
        } catch (JSONException e) {
            // A missing or mistyped error or result field ends up here.
            e.printStackTrace();
        }
    }
}
