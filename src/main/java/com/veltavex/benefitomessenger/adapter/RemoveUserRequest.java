/*
 * POST request that removes a member from a group. getParams reads userId, apiKey and groupId from
 * the adapter when Volley builds the body, after removeMembers has loaded them. mobile names the
 * member being removed, and updated_group_members carries the remaining ids.
 */
package com.veltavex.benefitomessenger.adapter;

import com.android.volley.Response;
import com.android.volley.toolbox.StringRequest;

import java.util.HashMap;
import java.util.Map;

class RemoveUserRequest extends StringRequest {
    final GroupMembersAdapter adapter;
    final String mobile;
    final String updatedMembers;

    RemoveUserRequest(GroupMembersAdapter adapter, int method, String url, Response.Listener<String> responseListener, Response.ErrorListener errorListener, String mobile, String updatedMembers) {
        super(method, url, responseListener, errorListener);
        this.adapter = adapter;
        this.mobile = mobile;
        this.updatedMembers = updatedMembers;
    }

    @Override
    protected Map<String, String> getParams() {
        Map<String, String> params = new HashMap<>();
        params.put("type", "remove_user_from_group");
        params.put("id",adapter.userId);
        params.put("api_key",adapter.apiKey);
        params.put("group_id",adapter.groupId);
        params.put("mobile",mobile);
        // new_admin is always sent empty, and file_type is fixed to remove.
        params.put("new_admin","");
        params.put("updated_group_members",updatedMembers);
        params.put("file_type","remove");
        return params;
    }
}
