package com.veltavex.benefitomessenger.Activites;

import java.util.HashMap;
import java.util.Map;

import com.android.volley.Response;
import com.android.volley.toolbox.StringRequest;

/**
 * Volley request that adds the picked contacts to an existing group; mobile is the comma list of
 * their ids.
 */
class AddGroupMemberRequest extends StringRequest {
    final ContactActivity activity;
    final String groupAdmin;
    final String mobile;
    final String groupId;
    final String groupName;
    final String groupSize;
    AddGroupMemberRequest(ContactActivity activity, int method, String url, Response.Listener listener, Response.ErrorListener errorListener, String groupAdmin, String mobile, String groupId, String groupName, String groupSize) {
        super(method, url, listener, errorListener);
        this.activity=activity;
        this.groupAdmin=groupAdmin;
        this.mobile=mobile;
        this.groupId=groupId;
        this.groupName=groupName;
        this.groupSize=groupSize;
    }
    @Override
    protected Map<String, String> getParams() {
        Map<String, String> params = new HashMap<>();
        params.put("type", "add_group_member");
        params.put("id", activity.userId);
        params.put("api_key", activity.apiKey);
        params.put("group_admin", groupAdmin);
        params.put("mobile", mobile);
        params.put("group_id", groupId);
        params.put("group_name", groupName);
        params.put("group_size", groupSize);
        return params;
    }
}
