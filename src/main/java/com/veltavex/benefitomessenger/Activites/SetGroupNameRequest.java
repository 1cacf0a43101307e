/*
 * Volley string request that posts a new group name for ProfileActivity, with type set_group_name
 * in its form body.
 */
package com.veltavex.benefitomessenger.Activites;

import java.util.HashMap;
import java.util.Map;

class SetGroupNameRequest extends com.android.volley.toolbox.StringRequest {

    final ProfileActivity activity;
    final String groupName;

    SetGroupNameRequest(ProfileActivity activity, int method, String url, com.android.volley.Response.Listener listener,
                        com.android.volley.Response.ErrorListener errorListener, String groupName)
    {
        super(method, url, listener, errorListener);
        this.activity = activity;
        this.groupName = groupName;
    }

    @Override
    protected Map<String, String> getParams() {
        // group_id, id and api_key are read from the activity when Volley builds the body; only
        // the name is fixed at construction.
        HashMap<String, String> hashMap = new HashMap<String, String>();
        hashMap.put("type", "set_group_name");
        hashMap.put("id", activity.userId);
        hashMap.put("api_key", activity.apiKey);
        hashMap.put("group_id", activity.groupId);
        hashMap.put("group_name", groupName);
        return hashMap;
    }
}
