/*
 * Volley string request that posts a new_group_create form. Its fields are read at send time from
 * the creating activity's current state (user id, key, member ids, group id and image), with the
 * session's mobile number as group_admin and the group name fixed at construction.
 */
package com.veltavex.benefitomessenger.Activites;

import java.util.HashMap;
import java.util.Map;

import com.android.volley.Response;
import com.android.volley.toolbox.StringRequest;
import com.veltavex.benefitomessenger.state.AppState;
import com.veltavex.benefitomessenger.state.SessionStrings;

class CreateGroupRequest extends StringRequest {
    final CreateNewGroupActivity activity;
    final String groupName;
    CreateGroupRequest(CreateNewGroupActivity activity, int method, String url, Response.Listener listener, Response.ErrorListener errorListener, String groupName) {
        super(method, url, listener, errorListener);
        this.activity=activity;
        this.groupName=groupName;
    }
    @Override
    protected Map<String, String> getParams() {
        // Volley calls getParams when it builds the request body, so every activity field here is
        // read at that moment, not when the request was constructed.
        Map<String, String> params = new HashMap<>();
        params.put("type", "new_group_create");
        params.put("id", activity.userId);
        params.put("api_key", activity.apiKey);
        params.put("group_admin", SessionStrings.userMobile);
        params.put("user_id", activity.groupMemberIds);
        params.put("group_id", activity.groupId);
        params.put("group_name", groupName);
        params.put("group_image", activity.groupImage);
        // The member count is the size of AppState.selectedContacts at send time, not the number of
        // ids in groupMemberIds.
        params.put("group_member_count", String.valueOf(AppState.selectedContacts.size()));
        return params;
    }
}
