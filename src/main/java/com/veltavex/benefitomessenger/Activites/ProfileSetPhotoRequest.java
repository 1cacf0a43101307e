/*
 * Volley string request that uploads a profile photo as form parameters. The user id and API key
 * come from ProfileActivity, the image data is given at construction, and the file name is built
 * from SessionStrings.userMobile, all read when Volley builds the body.
 */
package com.veltavex.benefitomessenger.Activites;

import java.util.HashMap;
import java.util.Map;

import com.android.volley.Response;
import com.android.volley.toolbox.StringRequest;
import com.veltavex.benefitomessenger.state.SessionStrings;

class ProfileSetPhotoRequest extends StringRequest {

    final ProfileActivity profileActivity;
    final String imageData;

    ProfileSetPhotoRequest(
            ProfileActivity activity, int method, String url,
            Response.Listener<String> successListener,
            Response.ErrorListener errorListener, String imageData) {

        super(method, url, successListener, errorListener);
        this.profileActivity = activity;
        this.imageData = imageData;
    }

    @Override
    protected Map<String, String> getParams() {

        Map<String, String> params = new HashMap<>();
        // For example, a userMobile of 42 gives "42.png", and a null id gives "null.png".
        String file_name = SessionStrings.userMobile + ".png";
        params.put("id", profileActivity.userId);
        params.put("api_key", profileActivity.apiKey);
        params.put("image", imageData);
        params.put("file_name", file_name);
        params.put("type", "set_profile");

        return params;
    }
}
