package com.veltavex.benefitomessenger.Activites;

import com.android.volley.Response;
import com.android.volley.toolbox.StringRequest;

import java.util.HashMap;
import java.util.Map;

/**
 * Asks the server for the picture of the given id; the profile screen sends the user's own id.
 */
class ImageRequest extends StringRequest {

    final ProfileActivity activity;
    final String mobileNumber;
    ImageRequest(ProfileActivity activity, int method, String url, Response.Listener<String> listener, Response.ErrorListener errorListener, String mobileNumber) {
        super(method,url,listener,errorListener );
        this.activity=activity;
        this.mobileNumber=mobileNumber;
    }

    @Override
    protected Map<String, String> getParams() {
        Map<String, String> params = new HashMap<String, String>();

        params.put("id", activity.userId);
        params.put("api_key", activity.apiKey);
        params.put("type", "get_contact_img");
        params.put("mobile_no", this.mobileNumber);
        return params;
    }

}
