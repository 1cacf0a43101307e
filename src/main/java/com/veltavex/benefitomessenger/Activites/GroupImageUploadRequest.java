/*
 * Volley string request that uploads a group picture with type set_group_image, sending the image
 * data with the user's id and key and a file name built from the group id.
 */
package com.veltavex.benefitomessenger.Activites;

import java.util.HashMap;
import java.util.Map;

import com.android.volley.Response;
import com.android.volley.toolbox.StringRequest;

class GroupImageUploadRequest extends StringRequest {
    final CreateNewGroupActivity activity;
    final String groupId;
    final String imageData;
    GroupImageUploadRequest(CreateNewGroupActivity activity, int method, String url, Response.Listener listener, Response.ErrorListener errorListener, String groupId, String imageData) {
        super(method, url, listener, errorListener);
        this.activity=activity;
        this.groupId=groupId;
        this.imageData=imageData;
    }
    @Override
    protected Map<String, String> getParams() {
        // The file name is the group id plus .png; for example, group id 42 gives 42.png, whatever
        // imageData contains.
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
