/*
 * Parses the server's reply to the blocked-users request and saves the blocked mobile numbers as
 * one comma-separated string through MainActivity.savePreference, under the name BLOCKED_USERS.
 */
package com.veltavex.benefitomessenger.Activites;

import com.android.volley.Response;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

class BlockedUsersListener implements Response.Listener<String> {
	final MainActivity mainActivity;

	BlockedUsersListener(final MainActivity mainActivity) {
		this.mainActivity = mainActivity;
	}

	@Override
	public void onResponse(final String response) {
		try {
			final JSONObject jo = new JSONObject(response);
			// savePreference is called only when the error code is 0; any other code, or a parse
			// failure caught below, leaves the stored list as it was.
			if (0 == jo.getInt("error")) {
				final JSONArray blockedList = jo.getJSONArray("result");
				String blocked_numbers = "";
				for (int i = 0; i < blockedList.length(); i++) {
					final JSONObject blockedUser = blockedList.getJSONObject(i);
					String mobile = blockedUser.getString("block_user_mobile");
					// Only the last entry gets no trailing comma, so the numbers A, B and C become
					// "A,B,C".
					if(i == (blockedList.length() - 1))
						blocked_numbers += mobile;
					else
						blocked_numbers += mobile + ",";
				}
				mainActivity.savePreference(blocked_numbers, "BLOCKED_USERS");
			}
		} catch (final JSONException e) {
			e.printStackTrace();
		}
	}
}
