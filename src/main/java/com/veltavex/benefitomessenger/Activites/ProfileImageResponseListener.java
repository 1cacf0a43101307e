/*
 * Handles the reply to ProfileActivity's group image upload. On "error" 0 it decodes the Base64
 * string that was sent, shows it in profileImage and dismisses the progress dialog. A reply that
 * is not valid JSON also dismisses the dialog. A non-zero code leaves both the picture and the
 * dialog unchanged.
 */
package com.veltavex.benefitomessenger.Activites;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.util.Base64;

import com.android.volley.Response;

import org.json.JSONException;
import org.json.JSONObject;

class ProfileImageResponseListener implements Response.Listener<String> {

    final ProfileActivity profileActivity;
    final String imageString;

    ProfileImageResponseListener(ProfileActivity profileActivity, String imageString) {
        this.profileActivity = profileActivity;
        this.imageString = imageString;
    }

    @Override
    public void onResponse(String response) {

        try {

            JSONObject jsonObject = new JSONObject(response);
            int code = jsonObject.getInt("error");

            if (code == 0) {

                // Base64.DEFAULT matches the encoding used by ProfileActivity.encodeImage(Bitmap).
                byte[] imageBytes = Base64.decode(imageString, Base64.DEFAULT);
                Bitmap decodedImage = BitmapFactory.decodeByteArray(imageBytes, 0, imageBytes.length);

                profileActivity.profileImage.setImageBitmap(decodedImage);
                profileActivity.progressDialog.dismiss();

            }

        } catch (JSONException e) {

            e.printStackTrace();
            profileActivity.progressDialog.dismiss();

        }

    }
}
