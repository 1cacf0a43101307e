/*
 * Volley string request for a group's image that sends the owner's user id and API key, the group
 * id, and the type get_group_img as request parameters.
 */
package com.veltavex.benefitomessenger.chat;

import com.android.volley.Response;
import com.android.volley.toolbox.StringRequest;

import java.util.HashMap;
import java.util.Map;

class GroupImageRequest extends StringRequest {
    final GroupFragment owner;

    GroupImageRequest(GroupFragment ownerArg, int method, String url, Response.Listener<String> listener, Response.ErrorListener errorListener, String groupId) {
        super(method, url, listener, errorListener);
        owner=ownerArg;
        this.groupID =groupId;
    }

    /**
     * Volley calls this when it builds the body, so owner.userId and owner.apiKey are read then,
     * not at construction.
     */
    @Override
    protected Map<String, String> getParams() {
        Map<String, String> params=new HashMap<>();
        params.put("id", owner.userId);
        params.put("api_key", owner.apiKey);
        params.put("type", "get_group_img");
        params.put("group_id", this.groupID);
        return params;
    }

    final String groupID;
}
