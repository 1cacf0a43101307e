package com.veltavex.benefitomessenger.Activites;

import android.content.SharedPreferences;

import com.android.volley.Response;
import com.squareup.picasso.Picasso;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Handles the reply to ImageRequest: a non-empty image URL is stored under "image" in the
 * profile preferences and loaded into the profile picture; an empty one leaves the default.
 */
class ImageResponse implements Response.Listener<String> {

    final ProfileActivity activity;

    ImageResponse(ProfileActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onResponse(String response) {
        try {

            JSONObject jsonResponse = new JSONObject(response);
            if (jsonResponse.getInt("error") == 0) {
                JSONArray jsonArray = jsonResponse.getJSONArray("result");
                for (int i = 0; i < jsonArray.length(); i++) {
                    String imageUrl = jsonArray.getJSONObject(i).getString("image");
                    if (!imageUrl.equals("")) {
                        activity.profileImageUrl = imageUrl;
                        SharedPreferences.Editor editor = activity.profileImagePrefs.edit();
                        editor.putString("image", imageUrl);
                        editor.apply();

                        Picasso.Builder builder = new Picasso.Builder(activity);
                        builder.listener(new ProfileImageLoadListener(activity));
                        builder.build().load(imageUrl).into(activity.profileImage);
                    }
                }
            }
        } catch (JSONException exception) {
            exception.printStackTrace();
        }
    }
}
