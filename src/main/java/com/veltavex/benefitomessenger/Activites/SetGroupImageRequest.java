package com.veltavex.benefitomessenger.Activites;

import java.util.HashMap;
import java.util.Map;

import com.android.volley.Response;
import com.android.volley.toolbox.StringRequest;

/**
 * Uploads a new picture for an existing group from the profile screen; the file name is derived
 * from the group id.
 */
class SetGroupImageRequest extends StringRequest {
    final ProfileActivity activity;
    final String groupId;
    final String imageData;
    SetGroupImageRequest(ProfileActivity activity, int method, String url, Response.Listener listener, Response.ErrorListener errorListener, String groupId, String imageData) {
        super(method, url, listener, errorListener);
        this.activity=activity;
        this.groupId=groupId;
        this.imageData=imageData;
    }
    @Override
    protected Map<String, String> getParams() {
        String groupImage = this.groupId + ".png";
        Map<String, String> params = new HashMap<>();
        params.put("id", this.activity.userId);
        params.put("api_key", this.activity.apiKey);
        params.put("file_name", groupImage);
        params.put("image", this.imageData);
        params.put("type", "set_group_image");
        params.put("group_id", this.groupId);
        return params;
    }
}
