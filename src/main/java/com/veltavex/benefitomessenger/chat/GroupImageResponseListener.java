/*
 * Handles the reply to a group image request. When error is 0, each result's group_id is looked up
 * in the fragment's groups, and the first group with that id gets the image both in memory and in
 * the store. Ids with no match are skipped. A JSON error stops the loop, and updates made before
 * it stay in place.
 */
package com.veltavex.benefitomessenger.chat;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import com.android.volley.Response;

class GroupImageResponseListener implements Response.Listener<String>
{
    final GroupFragment groupFragment;

    GroupImageResponseListener(GroupFragment fragment)
    {
        groupFragment = fragment;
    }

    @Override
    public void onResponse(String response)
    {
        try {
            JSONObject responseObject = new JSONObject(response);
            if (responseObject.getInt("error") == 0) {
                JSONArray resultArray = responseObject.getJSONArray("result");
                for (int i = 0; i < resultArray.length(); i++) {
                    JSONObject groupObject = resultArray.getJSONObject(i);
                    String groupId = groupObject.getString("group_id");
                    for (int j = 0; j < groupFragment.groups.size(); j++) {
                        if (groupId.equals(groupFragment.groups.get(j).getGroupId())) {
                            String image = groupObject.getString("image");
                            groupFragment.groups.get(j).setImageUrl(image);
                            groupFragment.store.updateGroupImage(image, groupId);
                            // Only the first group with this id is updated.
                            break;
                        }
                    }
                }
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }
}
