/*
 * Handles the server reply to a profile photo upload. On an "error" code of 0 it closes the
 * progress dialog and shows a toast. It then saves the picture's address the server returns under
 * the "image" key of the activity's profile preferences and shows the decoded bitmap that was
 * sent. Another code closes the dialog and shows the server's message. Malformed JSON is logged
 * and also closes the dialog.
 */
package com.veltavex.benefitomessenger.Activites;

import android.content.SharedPreferences;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.widget.Toast;

import com.android.volley.Response;

import org.json.JSONException;
import org.json.JSONObject;

class ProfileUploadListener implements Response.Listener<String> {

    final ProfileActivity profileActivity;
    final String encodedImage;

    ProfileUploadListener(ProfileActivity activity, String encodedImage) {
        this.profileActivity = activity;
        this.encodedImage = encodedImage;
    }

    @Override
    public void onResponse(String response) {
        try {
            JSONObject jsonObject = new JSONObject(response);
            int errorTypeCode = jsonObject.getInt("error");

            if (errorTypeCode == 0) {
                profileActivity.progressDialog.dismiss();
                Toast.makeText(profileActivity.getApplicationContext(), "Profile Uploaded Successfully", Toast.LENGTH_LONG).show();
                // The bitmap is decoded from the locally held upload string, not from the
                // response, so the view shows exactly what was just saved.
                byte[] decodedString = android.util.Base64.decode(encodedImage, android.util.Base64.DEFAULT);
                Bitmap decodedByte = BitmapFactory.decodeByteArray(decodedString, 0, decodedString.length);
                SharedPreferences.Editor profile_editor = profileActivity.profileImagePrefs.edit();
                // apply() writes the preference in the background, so the view update below does
                // not wait for the disk.
                profileActivity.profileImageUrl = jsonObject.getString("result");
                profile_editor.putString("image", profileActivity.profileImageUrl);
                profile_editor.apply();
                profileActivity.profileImage.setImageBitmap(decodedByte);
            } else {
                profileActivity.progressDialog.dismiss();
                Toast.makeText(profileActivity.getApplicationContext(), jsonObject.getString("result"), Toast.LENGTH_LONG).show();
            }
        } catch (JSONException e) {
            e.printStackTrace();
            profileActivity.progressDialog.dismiss();
        }
    }
}
