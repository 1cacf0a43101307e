/*
 * Volley form request telling the server that the current user is leaving a group. Volley calls
 * getParams when it builds the body. At that moment it reads the user id, API key and group id
 * from the activity, plus the successor admin and remaining member list fixed at construction.
 */
package com.veltavex.benefitomessenger.Activites;

import com.android.volley.Response;
import com.android.volley.toolbox.StringRequest;
import com.veltavex.benefitomessenger.state.SessionStrings;

import java.util.HashMap;
import java.util.Map;

class GroupRemoveUserRequest extends StringRequest {
    final GroupProfileActivity activity;
    final String newAdmin;
    final String updatedMembers;

    GroupRemoveUserRequest(GroupProfileActivity groupProfileActivity, int method, String url, Response.Listener listener, Response.ErrorListener errorListener, String newAdmin, String updatedMembers) {
        super(method, url, listener, errorListener);
        activity = groupProfileActivity;
        this.newAdmin = newAdmin;
        this.updatedMembers = updatedMembers;
    }

    @Override
    protected Map<String,String> getParams(){

        Map<String,String> params = new HashMap<>();
        params.put("type", "remove_user_from_group");
        params.put("id", activity.userId);
        params.put("api_key", activity.apiKey);
        params.put("group_id", activity.groupId);
        params.put("mobile", SessionStrings.userMobile);
        params.put("new_admin", newAdmin);
        params.put("updated_group_members", updatedMembers);
        // file_type is always exit for this request, whatever the caller passes.
        params.put("file_type", "exit");

        return params;
    }
}
