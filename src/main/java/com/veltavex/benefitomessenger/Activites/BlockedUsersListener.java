package com.veltavex.benefitomessenger.Activites;

import com.android.volley.Response;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Stores the blocked users' mobiles as one comma-separated string, for example "111,222,333", with
 * no trailing comma.
 */
class BlockedUsersListener implements Response.Listener<String> {
	final MainActivity mainActivity;

	BlockedUsersListener(final MainActivity mainActivity) {
		this.mainActivity = mainActivity;
	}

	@Override
	public void onResponse(final String response) {
		try {
			final JSONObject jo = new JSONObject(response);
			// Any nonzero error leaves the saved preference untouched; an empty result saves "".
			if (0 == jo.getInt("error")) {
				final JSONArray places = jo.getJSONArray("result");
				String blocked_numbers = "";
				for (int i = 0; i < places.length(); i++) {
					final JSONObject c = places.getJSONObject(i);
					String mobile = c.getString("block_user_mobile");
					if(i == (places.length() - 1))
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
