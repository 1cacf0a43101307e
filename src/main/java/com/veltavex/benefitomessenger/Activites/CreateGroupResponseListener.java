/*
 * Handles the server reply to group creation. When the error code is 0, it subscribes the device
 * to the Firebase Cloud Messaging topic named by the activity's groupId and then shows a success
 * toast.
 */
package com.veltavex.benefitomessenger.Activites;

import android.widget.Toast;

import com.android.volley.Response;

import org.json.JSONException;
import org.json.JSONObject;

class CreateGroupResponseListener implements Response.Listener<String> {
	final CreateNewGroupActivity createGroupActivity;

	CreateGroupResponseListener(final CreateNewGroupActivity createGroupActivity) {
		this.createGroupActivity = createGroupActivity;
	}

	@Override
	public void onResponse(final String response) {
		try {
			final JSONObject jo = new JSONObject(response);

			// A non-zero code skips both the subscription and the toast, and a reply that is not
			// JSON only prints a stack trace.
			if (0 == jo.getInt("error")) {
				try {
					com.google.firebase.messaging.FirebaseMessaging.getInstance().subscribeToTopic(createGroupActivity.groupId);
				} catch (final Exception e) {
					Toast.makeText(createGroupActivity,
							e.getMessage().toString(), Toast.LENGTH_LONG).show();
				}
				Toast.makeText(createGroupActivity.getApplicationContext(),
						"Group Created Successfully", Toast.LENGTH_LONG).show();
			}
		} catch (final JSONException e) {
			e.printStackTrace();
		} catch (final Exception e1) {
			e1.printStackTrace();
		}
	}
}
