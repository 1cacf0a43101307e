/*
 * Volley error callback for the remove-member request. It does nothing, so the remove dialog stays
 * open after a failed request.
 */
package com.veltavex.benefitomessenger.adapter;

import com.android.volley.Response;
import com.android.volley.VolleyError;

class RemoveUserErrorListener implements Response.ErrorListener {
    final GroupMembersAdapter adapter;

    RemoveUserErrorListener(GroupMembersAdapter adapter) {
        this.adapter = adapter;
    }

    @Override
    public void onErrorResponse(VolleyError error) {
    }
}
