/*
 * Handles the server reply to a group-name update from ProfileActivity. An error code of 0 locks
 * the statusEdit field again and shows a short confirmation toast.
 */
package com.veltavex.benefitomessenger.Activites;

import android.widget.Toast;

import com.android.volley.Response;

import org.json.JSONException;
import org.json.JSONObject;

class GroupNameUpdateListener implements
		Response.Listener<String> {
	final ProfileActivity profileActivity;

	GroupNameUpdateListener(final ProfileActivity profileActivity) {
		this.profileActivity = profileActivity;
	}

	@Override
	public void onResponse(final String response) {
		try {
			final JSONObject jo = new JSONObject(response);

			// Non-zero codes do nothing, and parse or other exceptions only print a stack trace,
			// so in those cases the field stays editable as it was.
			if (0 == jo.getInt("error")) {
				profileActivity.statusEdit.setEnabled(false);

				Toast.makeText(profileActivity,
						"Group Name Updated Successfully...!!!",
						Toast.LENGTH_SHORT).show();
			}
		} catch (final JSONException e) {
			e.printStackTrace();
		} catch (final Exception e1) {
			e1.printStackTrace();
		}
	}
}
