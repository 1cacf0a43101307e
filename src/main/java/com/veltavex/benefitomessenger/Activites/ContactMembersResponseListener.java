package com.veltavex.benefitomessenger.Activites;

import com.android.volley.Response;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Once the server has added the members, stores the group's new member list (the reply's result)
 * and closes the picker.
 */
class ContactMembersResponseListener implements Response.Listener<String> {
	final ContactActivity contactActivity;
	final String groupId;

	ContactMembersResponseListener(final ContactActivity contactActivity, final String groupId) {
		this.contactActivity = contactActivity;
		this.groupId = groupId;
	}

	@Override
	public void onResponse(final String response) {
		try {
			final JSONObject jo = new JSONObject(response);

			if (0 == jo.getInt("error")) {
				final String members = jo.getString("result");
				contactActivity.databaseHelper.updateGroupMemberCount(groupId, members, members.split(",").length);
				contactActivity.finish();
			}
		} catch (final JSONException e) {
			e.printStackTrace();
		}
	}
}
